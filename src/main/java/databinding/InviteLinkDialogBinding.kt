package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** invite_link_dialog: b = tvCopy, c = tvShare, d = tvTitleTip1, e = tvTitleTip2, f = tvTitleTips. */
class InviteLinkDialogBinding(
    override val root: ConstraintLayout,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(view: View) = InviteLinkDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tvCopy),
            view.findViewById(R.id.tvShare), view.findViewById(R.id.tvTitleTip1), view.findViewById(R.id.tvTitleTip2),
            view.findViewById(R.id.tvTitleTips))
    }
}
