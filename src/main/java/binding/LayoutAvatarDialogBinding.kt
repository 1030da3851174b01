package binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** layout_avatar_dialog. */
class LayoutAvatarDialogBinding(
    override val root: ConstraintLayout,
    val recycler: RecyclerView,
    val tvCancel: TextView,
    val tvConfirm: TextView,
) : ViewBinding
