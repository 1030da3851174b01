/*
 * Builds an InviteStatusDialogBinding from the InviteStatusDialog popup view by finding tvConfirm,
 * tvContent and tvTitle and casting the root to ConstraintLayout.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.InviteStatusDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [InviteStatusDialog] popup; throws if a required view is missing. */
class InviteStatusDialogBinder(private val dialog: InviteStatusDialog): (() -> InviteStatusDialogBinding) {
    override fun invoke(): InviteStatusDialogBinding {
        // Holds the id of the lookup currently running so the failure message can name it; the
        // first assignment precedes every lookup, so 0 is never reported.
        var id= 0
        // A null from any lookup short-circuits the remaining lets and reaches the throw.
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvConfirm
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvConfirm: BLTextView ->
            id = R.id.tvContent
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvContent: TextView ->
            id = R.id.tvTitle
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitle: TextView ->
            InviteStatusDialogBinding(view as ConstraintLayout, tvConfirm, tvContent, tvTitle)
            } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
