/*
 * Builds an InviteLinkDialogBinding from the InviteLinkDialog popup view by looking up six child
 * views in a fixed order and wrapping the root, which must be a BLConstraintLayout. A missing view
 * or a root of another type ends the build with an exception.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import databinding.InviteLinkDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [InviteLinkDialog] popup; throws if a required view is missing. */
class InviteLinkDialogBinder(private val dialog: InviteLinkDialog): (() -> InviteLinkDialogBinding) {
    override fun invoke(): InviteLinkDialogBinding {
        // Holds the id assigned just before each lookup. Each later assignment sits inside the
        // previous let, so after a miss it still holds the missing id: with no tvShare, for
        // example, the message names tvShare.
        var id= 0
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvCopy
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvCopy: BLTextView ->
            id = R.id.tvShare
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvShare: BLTextView ->
            id = R.id.tvTitle
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitle: TextView ->
            id = R.id.tvTitleTip1
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitleTip1: TextView ->
            id = R.id.tvTitleTip2
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitleTip2: TextView ->
            id = R.id.tvTitleTips
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitleTips: TextView ->
            InviteLinkDialogBinding(view as BLConstraintLayout, tvCopy, tvShare, tvTitleTip1, tvTitleTip2, tvTitleTips)
            } } } } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
