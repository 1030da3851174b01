package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout

/** Layout activity_select_node. */
class SelectNodeBinding(
    override val root: ConstraintLayout,
    val clDelay: BLLinearLayout,
    val clRefresh: BLLinearLayout,
    val clVipMember: BLConstraintLayout,
    val guestRecycler: RecyclerView,
    val ivBack: ImageView,
    val vipRecycler: RecyclerView,
) : ViewBinding
