package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import databinding.InviteLinkDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import org.chromium.support_lib_boundary.util.a_2

/** Binds the views of the [InviteLinkDialog] popup; throws if a required view is missing. */
class InviteLinkDialogBinder(private val dialog: InviteLinkDialog): (() -> InviteLinkDialogBinding) {
    override fun invoke(): InviteLinkDialogBinding {
        // Set before each lookup. Because the chain stops at the first null, the message names
        // that view. For example, it names tvShare when tvCopy is found but tvShare is not.
        var id= 0
        // All six IDs must resolve and the root must be a BLConstraintLayout, or this throws
        // instead of returning a binding.
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvCopy
            (a_2.K(id, view) as BLTextView?) ?.let { tvCopy: BLTextView ->
            id = R.id.tvShare
            (a_2.K(id, view) as BLTextView?) ?.let { tvShare: BLTextView ->
            id = R.id.tvTitle
            (a_2.K(id, view) as TextView?) ?.let { tvTitle: TextView ->
            id = R.id.tvTitleTip1
            (a_2.K(id, view) as TextView?) ?.let { tvTitleTip1: TextView ->
            id = R.id.tvTitleTip2
            (a_2.K(id, view) as TextView?) ?.let { tvTitleTip2: TextView ->
            id = R.id.tvTitleTips
            (a_2.K(id, view) as TextView?) ?.let { tvTitleTips: TextView ->
            InviteLinkDialogBinding(view as BLConstraintLayout, tvCopy, tvShare, tvTitleTip1, tvTitleTip2, tvTitleTips)
            } } } } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
