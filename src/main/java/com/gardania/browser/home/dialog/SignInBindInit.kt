/*
 * Looks up the confirm and title views of the sign-in popup and wraps them with the root in a
 * DialogSignInBinding; SignInDialog runs it once through lazy, when onCreate first reads bind.
 */
package com.gardania.browser.home.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import binding.DialogSignInBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView
import androidx.viewbinding.ViewBindings

class SignInBindInit(private val dialog: SignInDialog) :
    () -> DialogSignInBinding {

    override fun invoke(): DialogSignInBinding {
        val rootView = dialog.popupImplView

        val id = R.id.tvConfirm
        val tvConfirm = ViewBindings.findChildViewById<BLTextView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        val id1 = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById<BLTextView>(rootView, id1)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")

        // Unlike the pay status and select-mode roots, this root is cast to a plain
        // ConstraintLayout; any other root type throws here.
        return DialogSignInBinding(rootView as ConstraintLayout, tvConfirm, tvTitle)
    }
}
