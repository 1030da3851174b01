/*
 * Builds a DebugDialogBinding from the DebugDialog popup view by looking up tcCopy and then tvDesc
 * and wrapping the root as a BLConstraintLayout; the call throws on the first view it cannot find.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import databinding.DebugDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

/** Binds the views of the [DebugDialog] popup; throws if a required view is missing. */
class DebugDialogBinder(private val dialog: DebugDialog): (() -> DebugDialogBinding) {
    override fun invoke(): DebugDialogBinding {
        // Tracks the id being looked up. A failed lookup stops the chain, so the error names that
        // id, and the initial 0 is always overwritten before any lookup runs.
        var id= 0
        return dialog.popupImplView.let { view: View ->
            id = R.id.tcCopy
            (ViewBindings.findChildViewById<BLTextView>(view, id)) ?.let { tcCopy: BLTextView ->
            id = R.id.tvDesc
            (ViewBindings.findChildViewById<TextView>(view, id)) ?.let { tvDesc: TextView ->
            DebugDialogBinding(view as BLConstraintLayout, tcCopy, tvDesc)
            } } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
