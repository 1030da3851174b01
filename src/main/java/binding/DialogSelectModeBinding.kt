package binding

import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

/** Layout layout_select_node_dialog. */
class DialogSelectModeBinding(
    override val root: BLConstraintLayout,
    val tvConfirm: BLTextView,
) : ViewBinding
