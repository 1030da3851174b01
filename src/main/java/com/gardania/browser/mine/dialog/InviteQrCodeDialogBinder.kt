/*
 * Builds an InviteQrCodeDialogBinding from the InviteQrCodeDialog popup view, requiring flQrCode,
 * ivQrCode, tvSave, tvShare and tvTitle to be found, in that lookup order.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import databinding.InviteQrCodeDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [InviteQrCodeDialog] popup; throws if a required view is missing. */
class InviteQrCodeDialogBinder(private val dialog: InviteQrCodeDialog) : (() -> InviteQrCodeDialogBinding) {
    override fun invoke(): InviteQrCodeDialogBinding {
        // Set just before each lookup so the thrown message can name the view that was not found;
        // 0 is replaced before any lookup can fail.
        var id= 0
        // Each ?.let runs only when its lookup succeeded. The first null makes the whole chain
        // null and the elvis throws, while a root that is not a BLConstraintLayout throws
        // ClassCastException instead.
        return dialog.popupImplView.let { view: View ->
            id = R.id.flQrCode
            (ViewBindings.findChildViewById<BLLinearLayout>(view, id)) ?.let { flQrCode: BLLinearLayout ->
            id = R.id.ivQrCode
            (ViewBindings.findChildViewById<ImageView>(view, id)) ?.let { ivQrCode: ImageView ->
            id = R.id.tvSave
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvSave: BLTextView ->
            id = R.id.tvShare
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tvShare: BLTextView ->
            id = R.id.tvTitle
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvTitle: TextView ->
            InviteQrCodeDialogBinding(view as BLConstraintLayout, ivQrCode, tvSave, tvShare)
            } } } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
