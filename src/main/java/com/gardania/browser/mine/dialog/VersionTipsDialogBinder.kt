/*
 * Builds a VersionTipsDialogBinding from the VersionTipsDialog popup view after finding tvConfirm
 * and tvTitle, with the root cast to BLConstraintLayout.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import databinding.VersionTipsDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [VersionTipsDialog] popup; throws if a required view is missing. */
class VersionTipsDialogBinder(private val dialog: VersionTipsDialog): (() -> VersionTipsDialogBinding) {
    override fun invoke(): VersionTipsDialogBinding {
        // Last id looked up. A missing tvTitle leaves it at R.id.tvTitle, so the exception message
        // names that view, and 0 is replaced before any lookup.
        var id= 0
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvConfirm
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvConfirm: BLTextView ->
            id = R.id.tvTitle
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvTitle: BLTextView ->
            VersionTipsDialogBinding(view as BLConstraintLayout, tvConfirm)
            } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
