package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.VIPDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView
import org.chromium.support_lib_boundary.util.a_2

/** Binds the views of the [VIPDialog] popup; throws if a required view is missing. */
class VIPDialogBinder(private val dialog: VIPDialog) : (() -> VIPDialogBinding) {
    override fun invoke(): VIPDialogBinding {
        // Set before each lookup, so the message names the first view the chain failed to find.
        var id= 0
        // The root must be a ConstraintLayout, and all three IDs must resolve, or this throws.
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvConfirm
            (a_2.K(id, view) as BLTextView?) ?.let { tvConfirm: BLTextView ->
            id = R.id.tvContent
            (a_2.K(id, view) as TextView?) ?.let { tvContent: TextView ->
            id = R.id.tvTitle
            (a_2.K(id, view) as TextView?) ?.let { tvTitle: TextView ->
            VIPDialogBinding(view as ConstraintLayout, tvConfirm)
            } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
