package binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLTextView

/** Layout layout_dialog_sign_in. */
class DialogSignInBinding(
    override val root: ConstraintLayout,
    val tvConfirm: BLTextView,
    val tvTitle: BLTextView,
) : ViewBinding
