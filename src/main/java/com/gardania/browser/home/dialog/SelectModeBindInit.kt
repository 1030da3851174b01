/*
 * Resolves the views of the select-mode popup from its inflated content view and wraps the root
 * and confirm button in a DialogSelectModeBinding; SelectModeDialog runs it once through its lazy
 * bind.
 */
package com.gardania.browser.home.dialog

import android.widget.TextView
import binding.DialogSelectModeBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

class SelectModeBindInit(private val dialog: SelectModeDialog) :
    () -> DialogSelectModeBinding {

    override fun invoke(): DialogSelectModeBinding {
        val rootView = dialog.popupImplView

        val id = R.id.tvConfirm
        val tvConfirm = ViewBindings.findChildViewById<BLTextView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        val id1 = R.id.tvTips
        // tvTips must also be present in the layout, because a failed lookup here throws even
        // though only tvConfirm goes into the binding.
        val tvTips = ViewBindings.findChildViewById<TextView>(rootView, id1)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")

        return DialogSelectModeBinding(rootView as BLConstraintLayout, tvConfirm)
    }
}
