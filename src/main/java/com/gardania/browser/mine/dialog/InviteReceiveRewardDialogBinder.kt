/*
 * Builds an InviteReceiveRewardDialogBinding from the InviteReceiveRewardDialog popup view,
 * looking up tvConfirm, tvTitle and tvTitle1 in turn; the root must be a ConstraintLayout.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.InviteReceiveRewardDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [InviteReceiveRewardDialog] popup; throws if a required view is missing. */
class InviteReceiveRewardDialogBinder(private val dialog: InviteReceiveRewardDialog): (() -> InviteReceiveRewardDialogBinding) {
    override fun invoke(): InviteReceiveRewardDialogBinding {
        // Keeps the id of the most recent lookup. A miss at tvTitle1, for example, skips every
        // later step, so the exception names tvTitle1.
        var id= 0
        // getResourceName turns the id into its full resource name for the NullPointerException
        // message.
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvConfirm
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvConfirm: BLTextView ->
            id = R.id.tvTitle
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitle: TextView ->
            id = R.id.tvTitle1
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitle1: TextView ->
            InviteReceiveRewardDialogBinding(view as ConstraintLayout, tvConfirm, tvTitle)
            } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
