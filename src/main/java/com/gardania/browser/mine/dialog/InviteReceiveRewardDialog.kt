/*
 * Centered popup that states a reward duration and has a confirm button that calls the listener
 * and then dismisses.
 */
package com.gardania.browser.mine.dialog

import com.gardania.browser.ClickDispatcher
import com.gardania.browser.R
import com.gardania.browser.mine.ui.InviteRecordActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import databinding.InviteReceiveRewardDialogBinding

class InviteReceiveRewardDialog(
    activity: InviteRecordActivity,
    val seconds: Long,
    listener: ClickDispatcher
) : CenterPopupView(activity) {
    /**
     * The ClickDispatcher is stored as an OnConfirmListener, so only onConfirm is called on it.
     */
    val confirmListener: OnConfirmListener = listener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val bind: InviteReceiveRewardDialogBinding by lazy { InviteReceiveRewardDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.layout_invite_receive_reward_dialog

    override fun onCreate() {
        // Integer division truncates: 5400 seconds shows 1 hour, 3599 shows 59 minutes, and 59
        // shows 0 minutes.
        bind.tvTitle.text = if (seconds >= 3600) {
            String.format(context.getString(R.string.invite_receive_reward_hour), seconds / 3600)
        } else {
            String.format(context.getString(R.string.invite_receive_reward_min), seconds / 60)
        }

        bind.tvConfirm.setOnClickListener {
            confirmListener.onConfirm()
            dismiss()
        }
    }
}
