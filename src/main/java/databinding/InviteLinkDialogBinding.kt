/*
 * Wraps an inflated invite_link_dialog view with its copy and share actions and three title texts.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** invite_link_dialog. */
class InviteLinkDialogBinding(
    override val root: ConstraintLayout,
    val tvCopy: TextView,
    val tvShare: TextView,
    val tvTitleTip1: TextView,
    val tvTitleTip2: TextView,
    val tvTitleTips: TextView,
) : ViewBinding {
    companion object {
        /**
         * The root must be a ConstraintLayout, and a child whose id is missing fails the non-null
         * parameter check with NullPointerException.
         */
        @JvmStatic
        fun bind(view: View) = InviteLinkDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tvCopy),
            view.findViewById(R.id.tvShare), view.findViewById(R.id.tvTitleTip1), view.findViewById(R.id.tvTitleTip2),
            view.findViewById(R.id.tvTitleTips))
    }
}
