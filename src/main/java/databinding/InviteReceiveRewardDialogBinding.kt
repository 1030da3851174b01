/*
 * Wraps an inflated reward dialog view with its title and confirm button.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** layout_invite_receive_reward_dialog. */
class InviteReceiveRewardDialogBinding(
    override val root: ConstraintLayout,
    val tvConfirm: TextView,
    val tvTitle: TextView,
) : ViewBinding {
    companion object {
        /**
         * Casting the root throws ClassCastException unless it is a ConstraintLayout; a missing
         * child id throws NullPointerException.
         */
        @JvmStatic
        fun bind(view: View) = InviteReceiveRewardDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tvConfirm),
            view.findViewById(R.id.tvTitle))
    }
}
