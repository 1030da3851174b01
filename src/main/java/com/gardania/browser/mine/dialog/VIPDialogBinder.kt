/*
 * Builds a VIPDialogBinding from the VIPDialog popup view. tvConfirm, tvContent and tvTitle must
 * all exist and the root must be a ConstraintLayout, or the call throws.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.VIPDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [VIPDialog] popup; throws if a required view is missing. */
class VIPDialogBinder(private val dialog: VIPDialog) : (() -> VIPDialogBinding) {
    override fun invoke(): VIPDialogBinding {
        // Reassigned before each lookup, so after a miss it still names the view that was absent,
        // such as tvContent when only tvConfirm was found.
        var id= 0
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvConfirm
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvConfirm: BLTextView ->
            id = R.id.tvContent
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvContent: TextView ->
            id = R.id.tvTitle
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitle: TextView ->
            VIPDialogBinding(view as ConstraintLayout, tvConfirm)
            } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
