/*
 * Centered popup that collects a site URL, name, icon URL and point and passes them to
 * HomeViewModel.addHomeApp. Point and confirm clicks go to HomeAddSiteClickListener, and
 * AddSitePointEvent posts go to AddSitePointEventHandler. The companion helpers submit and
 * updatePointName act on the dialog passed in, using its private bind and the shared point field.
 */
package com.gardania.browser.home.ui

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import binding.AddSiteDialogBinding
import com.gardania.browser.R
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.home.vm.HomeViewModel
import com.lxj.xpopup.core.CenterPopupView
import com.gardania.browser.model.AddSitePointEvent
import event.EventBus
import com.gardania.browser.ext.AppResources
import toast.ToastUtil

class HomeAddSiteDialog(activity: FragmentActivity, val viewModel: HomeViewModel?) :
    CenterPopupView(activity) {
    private val bind: AddSiteDialogBinding by lazy(AddSiteDialogBinder(this))
    // The point chosen for the site: "default", "vip", "guest" or a node guid.
    var point = "default"

    override fun getImplLayoutId(): Int {
        return R.layout.home_app_add_dialog
    }

    override fun onCreate() {
        EventBus.observe(this, AddSitePointEvent::class.java, AddSitePointEventHandler(this))

        // The int tells the two clicks apart: 0 for tvPoint, 1 for tvConfirm.
        bind.tvPoint.setOnClickListener(HomeAddSiteClickListener(this, 0))
        bind.tvConfirm.setOnClickListener(HomeAddSiteClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun submit(dialog: HomeAddSiteDialog) {
            var url = dialog.bind.etUrl.text.toString()
            if (!TextUtils.isEmpty(url) &&
                !url.startsWith("http://") &&
                !url.startsWith("https://")
            ) {
                url = "https://" + url
            }

            val siteName = dialog.bind.etName.text.toString()
            val iconUrl = dialog.bind.etIcon.text.toString()
            var add = false
            if (url.trim().isNotEmpty()) {
                val homeViewModel = dialog.viewModel
                // A false result, including when viewModel is null, shows fav_already.
                add = (homeViewModel != null) &&
                        homeViewModel.addHomeApp(url, siteName, iconUrl, dialog.point)

                val resId = if (add) R.string.fav_success else R.string.fav_already
                ToastUtil.show(dialog.context, resId)
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun updatePointName(dialog: HomeAddSiteDialog, value: String, nodeName: String?) {
            dialog.point = value
            // Any value other than the three fixed ones is labelled with nodeName, or with
            // SelectorUtils.findPointName when nodeName is null.
            when (value) {
                "vip", "guest", "default" -> {
                    dialog.bind.tvPoint.text = AppResources.getString(R.string.add_site_point_default)
                }
                else -> {
                    dialog.bind.tvPoint.text = nodeName ?: SelectorUtils.findPointName(value)
                }
            }
        }
    }
}
