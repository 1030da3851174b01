package com.gardania.browser.home.dialog

import binding.DialogPayStatusBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

/**
 * Lazy initializer for the dialog's binding. Each required view missing from popupImplView fails
 * fast with a NullPointerException naming its resource.
 */
class PayStatusBindInit(private val dialog: PayStatusDialog) :
    () -> DialogPayStatusBinding {

    override fun invoke(): DialogPayStatusBinding {
        val rootView = dialog.popupImplView

        val id = R.id.tvPayStatus
        val tvPayStatus = org.chromium.support_lib_boundary.util.a_2.K(id, rootView) as BLTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        val id1 = R.id.tvPayStatusConfirm
        val tvPayStatusConfirm = org.chromium.support_lib_boundary.util.a_2.K(id1, rootView) as BLTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")

        val id2 = R.id.tvPayStatusTips
        val tvPayStatusTips = org.chromium.support_lib_boundary.util.a_2.K(id2, rootView) as BLTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")

        // The root must be a BLConstraintLayout; any other root type throws ClassCastException.
        return DialogPayStatusBinding(
            rootView as BLConstraintLayout,
            tvPayStatus,
            tvPayStatusConfirm,
            tvPayStatusTips
        )
    }
}
