package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import databinding.DebugDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import org.chromium.support_lib_boundary.util.a_2

/** Binds the views of the [DebugDialog] popup; throws if a required view is missing. */
class DebugDialogBinder(private val dialog: DebugDialog): (() -> DebugDialogBinding) {
    override fun invoke(): DebugDialogBinding {
        // Set before each lookup. The chain stops at the first null, so the exception message
        // names the first view that was not found.
        var id= 0
        // The root must be a BLConstraintLayout. Otherwise the cast throws ClassCastException
        // rather than the missing-view NullPointerException.
        return dialog.popupImplView.let { view: View ->
            id = R.id.tcCopy
            (a_2.K(id, view) as BLTextView?) ?.let { tcCopy: BLTextView ->
            id = R.id.tvDesc
            (a_2.K(id, view) as TextView?) ?.let { tvDesc: TextView ->
            DebugDialogBinding(view as BLConstraintLayout, tcCopy, tvDesc)
            } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
