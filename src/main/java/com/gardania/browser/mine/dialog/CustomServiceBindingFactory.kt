/*
 * Builds a CustomServiceDialogBinding from the dialog's inflated popup view, and serves as the
 * initializer for the dialog's lazy binding. It checks six view IDs in a fixed order and throws
 * NullPointerException naming the resource of the first one that is absent. Only the root, tvCopy
 * and tvCustomerServiceNum are handed to the binding. Because it reads dialog.popupImplView, the
 * first access of the binding has to come after that view exists.
 */
package com.gardania.browser.mine.dialog

import android.view.View
import android.widget.TextView
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import databinding.CustomServiceDialogBinding

/**
 * Implementing Function0 lets an instance be passed straight to lazy() as the initializer.
 */
class CustomServiceBindingFactory(private val dialog: CustomServiceDialog) : Function0<CustomServiceDialogBinding> {

    override fun invoke(): CustomServiceDialogBinding {
        val view = dialog.popupImplView
        var id = R.id.clTitle
        // clTitle, ivCustomerService, tvTitle and tvTitleTips are only checked for presence, so a
        // layout without them fails here even though the binding never keeps them.
        if (view.findViewById<View?>(id) == null) throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                id
            )
        }")
        id = R.id.ivCustomerService
        if (view.findViewById<View?>(id) == null) throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                id
            )
        }")
        id = R.id.tvCopy
        val tvCopy = view.findViewById<View?>(id)
        if (tvCopy == null) throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                id
            )
        }")
        id = R.id.tvCustomerServiceNum
        val tvCustomerServiceNum = view.findViewById<View?>(id)
        if (tvCustomerServiceNum == null) throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                id
            )
        }")
        id = R.id.tvTitle
        if (view.findViewById<View?>(id) == null) throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                id
            )
        }")
        id = R.id.tvTitleTips
        if (view.findViewById<View?>(id) == null) throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                id
            )
        }")
        // The casts throw ClassCastException if the root is not a BLConstraintLayout or tvCopy is
        // not a BLTextView.
        val binding = CustomServiceDialogBinding(
            view as BLConstraintLayout,
            tvCopy as BLTextView,
            tvCustomerServiceNum as TextView
        )
        return binding
    }
}
