package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** layout_invite_status_dialog: b = tvConfirm, c = tvContent, d = tvTitle. */
class InviteStatusDialogBinding(
    override val root: ConstraintLayout,
    val b: TextView,
    val c: TextView,
    val d: TextView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(view: View) = InviteStatusDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tvConfirm),
            view.findViewById(R.id.tvContent), view.findViewById(R.id.tvTitle))
    }
}
