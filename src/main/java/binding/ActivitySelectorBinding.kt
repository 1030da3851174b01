package binding

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLLinearLayout

/** Layout activity_selector. */
class ActivitySelectorBinding(
    override val root: ConstraintLayout,
    val clDelay: BLLinearLayout,
    val clRefresh: BLLinearLayout,
    val clVipMember: BLLinearLayout,
    val guestServer: LinearLayoutCompat,
    val ivBack: ImageView,
    val vipServer: LinearLayoutCompat,
) : ViewBinding
