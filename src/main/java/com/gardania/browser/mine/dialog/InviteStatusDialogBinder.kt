package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.InviteStatusDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView
import org.chromium.support_lib_boundary.util.a_2

/** Binds the views of the [InviteStatusDialog] popup; throws if a required view is missing. */
class InviteStatusDialogBinder(private val dialog: InviteStatusDialog): (() -> InviteStatusDialogBinding) {
    override fun invoke(): InviteStatusDialogBinding {
        // Set before each lookup, so the exception names the first view the chain failed to find.
        var id= 0
        // The root must be a ConstraintLayout, and tvConfirm, tvContent and tvTitle must all
        // resolve in that order.
        return dialog.popupImplView.let { view: View ->
            id = R.id.tvConfirm
            (a_2.K(id, view) as BLTextView?) ?.let { tvConfirm: BLTextView ->
            id = R.id.tvContent
            (a_2.K(id, view) as TextView?) ?.let { tvContent: TextView ->
            id = R.id.tvTitle
            (a_2.K(id, view) as TextView?) ?.let { tvTitle: TextView ->
            InviteStatusDialogBinding(view as ConstraintLayout, tvConfirm, tvContent, tvTitle)
            } } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
