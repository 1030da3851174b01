package binding

import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

/** Layout layout_pay_status_dialog. */
class DialogPayStatusBinding(
    override val root: BLConstraintLayout,
    val tvPayStatus: BLTextView,
    val tvPayStatusConfirm: BLTextView,
    val tvPayStatusTips: BLTextView,
) : ViewBinding
