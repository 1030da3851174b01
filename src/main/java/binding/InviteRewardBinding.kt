/*
 * Holds the invite reward screen's views, given to the constructor. The total label is also
 * exposed under a shorter name.
 */
package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** activity_invite_reward. tvRewardTotal is the name InviteRewardUpdater reads. */
class InviteRewardBinding(
    override val root: ConstraintLayout,
    val ivBack: ImageView,
    val rewardRecycler: RecyclerView,
    val tvInviteRewardTotal: TextView,
    val tvRightTitle: TextView,
) : ViewBinding {
    /**
     * A plain val, so Java reads it through getTvRewardTotal().
     */
    val tvRewardTotal = tvInviteRewardTotal
}
