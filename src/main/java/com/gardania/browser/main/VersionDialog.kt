/*
 * Center popup that shows the update notes and the installed version, and opens the update URL in
 * a viewer when the user confirms. Its views come from VersionDialogBindingFactory on first use in
 * onCreate. The dismiss rules are set by whoever builds its popup config.
 */
package com.gardania.browser.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.gardania.browser.R
import com.gardania.browser.network.bean.VersionInfoBean
import com.lxj.xpopup.core.CenterPopupView

class VersionDialog(
    mActivity: BaseMvvmActivity<*, *>,
    val item: VersionInfoBean
) :
    CenterPopupView(mActivity) {
    /**
     * Lazy so the views are looked up on first use in onCreate(), not at construction.
     */
    private val binding by lazy {
        VersionDialogBindingFactory(this)()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update_version
    }

    override fun onCreate() {
        item.run {
            // A forced update hides the close button, so confirm is the only button left.
            if (is_update == true) binding.ivClose.visibility = View.GONE
            binding.ivClose.setOnClickListener {
                dismiss()
            }
            binding.tvDetail.text = update_desc
            // Shows the installed version name, not the offered one.
            binding.tvVersion.text = "V ${AppUtils.getAppVersionName()}"
            binding.btnOk.setOnClickListener {
                try {
                    val uri = Uri.parse(update_url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                    // Only an explicit false dismisses; a true or null is_update keeps the dialog
                    // open after the URL is launched.
                    if (is_update == false) dismiss()
                } catch (e: Exception) {
                    // Any exception from parsing the URL or starting the activity ends up here and
                    // shows a short toast.
                    Toast.makeText(context, "url is empty", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
