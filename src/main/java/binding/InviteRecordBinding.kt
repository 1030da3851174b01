/*
 * Holds the invite record screen's views, given to the constructor. The success-count label is
 * also exposed under a shorter name.
 */
package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** activity_invite_record. tvSuccessPeople is the name InviteUserInfoUpdater reads. */
class InviteRecordBinding(
    override val root: ConstraintLayout,
    val behaviorRecycler: RecyclerView,
    val detailRecycler: RecyclerView,
    val ivBack: ImageView,
    val taskRecycler: RecyclerView,
    val tvInviteSuccessPeople: TextView,
    val tvRightTitle: TextView,
) : ViewBinding {
    /**
     * A plain val, so Java reads it through getTvSuccessPeople(). It is the same view as
     * tvInviteSuccessPeople.
     */
    val tvSuccessPeople = tvInviteSuccessPeople
}
