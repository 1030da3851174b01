/*
 * Centered invite popup that fills tip text and a formatted download link into its layout and
 * offers copy and share of that text. Both actions notify the confirm listener. A clipboard change
 * listener is registered in onCreate and removed in onDismiss, so the two calls stay paired for
 * each shown dialog.
 */
package com.gardania.browser.mine.dialog

import android.content.Intent
import com.blankj.utilcode.util.ClipboardUtils
import com.gardania.browser.R
import com.gardania.browser.mine.bean.Params
import com.gardania.browser.mine.ui.InviteActivity
import com.gardania.browser.mine.ui.InviteConfirmListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import databinding.InviteLinkDialogBinding
import util.ClipboardUtil

/**
 * Share and copy send the same text: tvTitleTips, tvTitleTip1, tvTitleTip2, each with a newline.
 */
class InviteLinkDialog(
    activity: InviteActivity,
    private val params: Params,
    listener: InviteConfirmListener
) : CenterPopupView(activity) {
    /**
     * The InviteConfirmListener is kept as an OnConfirmListener, so only onConfirm is used here.
     */
    val confirmListener: OnConfirmListener = listener

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic fun shareInvite(dialog: InviteLinkDialog) {
            // onConfirm runs before the intent is built, so the listener fires even if starting
            // the chooser fails and the failure is swallowed by runCatching.
            dialog.confirmListener.onConfirm()
            val right = dialog.bind.tvTitleTips.text.toString() + "\n" + dialog.bind.tvTitleTip1.text + "\n" + dialog.bind.tvTitleTip2.text + "\n"
            runCatching {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, right)
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, dialog.resources.getText(R.string.invite_share))
                // If the dialog has no activity, no chooser is started and nothing reports this.
                dialog.activity?.startActivity(shareIntent)
            }
        }

        @JvmStatic fun copyInvite(dialog: InviteLinkDialog) {
            val right = dialog.bind.tvTitleTips.text.toString() + "\n" + dialog.bind.tvTitleTip1.text + "\n" + dialog.bind.tvTitleTip2.text + "\n"
            ClipboardUtils.copyText(right)
            // Unlike share, copy notifies the listener only after the text has been copied.
            dialog.confirmListener.onConfirm()
        }
    }

    private val bind: InviteLinkDialogBinding by lazy { InviteLinkDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.invite_link_dialog

    override fun onCreate() {
        ClipboardUtils.addChangedListener(changeListener)

        bind.tvCopy.setOnClickListener { copyInvite(this) }
        bind.tvShare.setOnClickListener { shareInvite(this) }
        // tvTitleTip1 is never set here and keeps its layout text.
        bind.tvTitleTips.text = params.invite_tips
        // When activity is null this sets null, and the TextView shows empty text.
        bind.tvTitleTip2.text = activity?.getString(
            R.string.invite_link_tip2,
            ClipboardUtil.formatUrl(params.app_down_load_1)
        )
    }

    private val changeListener = ClipboardCopyListener(activity, 1)

    override fun onDismiss() {
        ClipboardUtils.removeChangedListener(changeListener)
    }
}
