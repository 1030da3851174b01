/*
 * Builds the DialogPayStatusBinding for PayStatusDialog by looking up three text views inside the
 * popup's already inflated content view. The class is itself a no-argument function, so the dialog
 * hands an instance to lazy and the lookups run once, on the first use of bind.
 */
package com.gardania.browser.home.dialog

import binding.DialogPayStatusBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

class PayStatusBindInit(private val dialog: PayStatusDialog) :
    () -> DialogPayStatusBinding {

    override fun invoke(): DialogPayStatusBinding {
        val rootView = dialog.popupImplView

        val id = R.id.tvPayStatus
        // An id that is not found throws, with the resource name in the message, instead of
        // leaving a null view for onCreate.
        val tvPayStatus = ViewBindings.findChildViewById<BLTextView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        val id1 = R.id.tvPayStatusConfirm
        val tvPayStatusConfirm = ViewBindings.findChildViewById<BLTextView>(rootView, id1)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")

        val id2 = R.id.tvPayStatusTips
        val tvPayStatusTips = ViewBindings.findChildViewById<BLTextView>(rootView, id2)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")

        return DialogPayStatusBinding(
            rootView as BLConstraintLayout,
            tvPayStatus,
            tvPayStatusConfirm,
            tvPayStatusTips
        )
    }
}
