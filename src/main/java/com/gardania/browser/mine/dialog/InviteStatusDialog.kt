/*
 * Centered popup whose title, content and button texts are chosen from type: 1, 2, 3, or any other
 * value. The confirm listener is called from onDismiss.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import databinding.InviteStatusDialogBinding
import com.gardania.browser.ext.AppResources

class InviteStatusDialog(
    context: BaseMvvmActivity<*, *>,
    val type: Int,
    val confirmListener: OnConfirmListener
) :
    CenterPopupView(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val bind: InviteStatusDialogBinding by lazy { InviteStatusDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.layout_invite_status_dialog

    override fun onCreate() {
        // INVISIBLE keeps the title's space in the layout, so type 3 hides the title without
        // shifting the other views.
        bind.tvTitle.visibility = when (type) {
            3 -> View.INVISIBLE
            else -> View.VISIBLE
        }

        // Type 3 and unknown types fall back to the type-1 title; for type 3 that title is not
        // visible.
        bind.tvTitle.text = when (type) {
            1 -> AppResources.getString(R.string.invite_dialog_1_title)
            2 -> AppResources.getString(R.string.invite_dialog_2_title)
            else -> AppResources.getString(R.string.invite_dialog_1_title)
        }

        bind.tvContent.text = when (type) {
            1 -> AppResources.getString(R.string.invite_dialog_1_content)
            2 -> AppResources.getString(R.string.invite_dialog_2_content)
            3 -> AppResources.getString(R.string.invite_dialog_3_content)
            else -> AppResources.getString(R.string.invite_dialog_1_title)
        }

        // Only type 1 gets its own button label; every other type uses pay_status_confirm.
        bind.tvConfirm.text = when (type) {
            1 -> AppResources.getString(R.string.invite_dialog_1_confirm)
            else -> AppResources.getString(R.string.pay_status_confirm)
        }

        // The button dismisses; onConfirm runs once, in onDismiss, however the dialog closes.
        bind.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        confirmListener.onConfirm()
    }
}
