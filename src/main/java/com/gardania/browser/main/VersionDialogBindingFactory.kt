/*
 * Builds the update dialog's view binding by finding each required view in the popup's content
 * view. If a view is missing, it throws with that view's resource name instead of returning a
 * partial binding.
 */
package com.gardania.browser.main

import android.widget.ImageView
import android.widget.TextView
import binding.DialogUpdateVersionBinding
import com.gardania.browser.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

class VersionDialogBindingFactory(
    private val dialog: VersionDialog
) : () -> DialogUpdateVersionBinding {
    override fun invoke(): DialogUpdateVersionBinding {
        // The lookups read the popup's content view, so they find nothing until the layout is
        // inflated, and the first lookup then fails.
        val implLayout = dialog.popupImplView
        val btnOk = implLayout.findViewById<BLTextView>(R.id.btnOk)
        val ivClose = implLayout.findViewById<ImageView>(R.id.ivClose)
        val tvDetail = implLayout.findViewById<TextView>(R.id.tvDetail)
        val tvTitle = implLayout.findViewById<TextView>(R.id.tvTitle)
        val tvVersion = implLayout.findViewById<BLTextView>(R.id.tvVersion)
        // The first missing view, in layout order, is reported
        val id = when {
            btnOk == null -> R.id.btnOk
            ivClose == null -> R.id.ivClose
            tvDetail == null -> R.id.tvDetail
            tvTitle == null -> R.id.tvTitle
            tvVersion == null -> R.id.tvVersion
            else -> return DialogUpdateVersionBinding(
                implLayout as BLConstraintLayout,
                btnOk,
                ivClose,
                tvDetail,
                tvVersion
            )
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // error message.
        val missingId = implLayout.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
