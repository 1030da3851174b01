/*
 * Builds the avatar dialog's view binding from its inflated popup content. The dialog passes this
 * to lazy as its binding initializer, so it must run only after popupImplView exists. Views are
 * looked up in a fixed order, and the first one missing ends the chain with an exception.
 */
package com.gardania.browser.mine.avatar

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutAvatarDialogBinding
import com.gardania.browser.R
import com.noober.background.view.BLTextView

class AvatarDialogBinder(private val dialog: AvatarDialog) : Function0<LayoutAvatarDialogBinding> {
    override fun invoke(): LayoutAvatarDialogBinding {
        val rootView = dialog.popupImplView
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's ID and the exception message names it.
        var id = R.id.recycler
        val recycler = rootView.findViewById<RecyclerView>(id)
        if (recycler != null) {
            id = R.id.tvCancel
            val tvCancel = rootView.findViewById<BLTextView>(id)
            if (tvCancel != null) {
                id = R.id.tvConfirm
                val tvConfirm = rootView.findViewById<BLTextView>(id)
                if (tvConfirm != null) {
                    id = R.id.tvTitle
                    val tvTitle = rootView.findViewById<TextView>(id)
                    if (tvTitle != null) {
                        // tvTitle only has to be present and is not passed on. The root cast
                        // throws if the layout root is not a ConstraintLayout.
                        return LayoutAvatarDialogBinding(
                            rootView as ConstraintLayout, recycler, tvCancel, tvConfirm
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(
            rootView.resources.getResourceName(id)))
    }
}
