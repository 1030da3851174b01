/*
 * Centered sign-in result popup whose title and confirm label are picked by type from two string
 * arrays, and whose confirm button dismisses it.
 */
package com.gardania.browser.home.dialog

import androidx.fragment.app.FragmentActivity
import binding.DialogSignInBinding
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView
import com.gardania.browser.ext.AppResources

class SignInDialog(activity: FragmentActivity, val type: Int) :
    CenterPopupView(activity) {
    private val bind: DialogSignInBinding by lazy(SignInBindInit(this))

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_sign_in
    }

    override fun onCreate() {
        // Both arrays are read through AppResources with the same type index, so each needs an
        // entry at that index or the read throws.
        bind.tvTitle.text = AppResources.getStringArray(R.array.sign_in_status_title)[type]
        bind.tvConfirm.text = AppResources.getStringArray(R.array.sign_in_status_confirm)[type]
        bind.tvConfirm.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
