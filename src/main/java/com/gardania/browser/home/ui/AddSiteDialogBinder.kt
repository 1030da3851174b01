/*
 * Builds an AddSiteDialogBinding for HomeAddSiteDialog. It finds five required children of the
 * dialog's popupImplView and passes them, with that root cast to BLLinearLayout, to the binding
 * constructor. As a function object it can be called like a lambda.
 */
package com.gardania.browser.home.ui

import android.widget.TextView
import binding.AddSiteDialogBinding
import com.google.android.material.textfield.TextInputEditText
import com.gardania.browser.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

class AddSiteDialogBinder(private val dialog: HomeAddSiteDialog) : () -> AddSiteDialogBinding {
    override fun invoke(): AddSiteDialogBinding {
        val popupImplView = dialog.popupImplView
        // 依次查找必需的子视图，缺少时报告对应的 ID
        var id = R.id.add_button
        // Before each lookup, id is set to the view being searched. A null result leaves the run
        // block through return@run, so id still holds the ID that failed.
        run {
            val addButton = ViewBindings.findChildViewById<BLTextView>(popupImplView, id) ?: return@run
            id = R.id.icon_input
            val iconInput = ViewBindings.findChildViewById<TextInputEditText>(popupImplView, id) ?: return@run
            id = R.id.node_selector
            val nodeSelector = ViewBindings.findChildViewById<TextView>(popupImplView, id) ?: return@run
            id = R.id.title_input
            val titleInput = ViewBindings.findChildViewById<TextInputEditText>(popupImplView, id) ?: return@run
            id = R.id.url_input
            val urlInput = ViewBindings.findChildViewById<TextInputEditText>(popupImplView, id) ?: return@run
            // This return leaves invoke itself, so the throw below runs only after a failed
            // lookup.
            return AddSiteDialogBinding(
                popupImplView as BLLinearLayout,
                addButton,
                iconInput,
                nodeSelector,
                titleInput,
                urlInput
            )
        }
        // getResourceName turns the last assigned id into its readable resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + popupImplView.resources.getResourceName(id))
    }
}
