/*
 * Holds the mine screen's views as passed in by the caller, and adds two field names for the user
 * id label.
 */
package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** fragment_mine. tvCopyText and uuidText are the names Java callers read for tvUserId. */
class MineBinding(
    override val root: ConstraintLayout,
    val clInvite: ConstraintLayout,
    val clLogin: ConstraintLayout,
    val inviteRecycler: RecyclerView,
    val ivSetting: ImageView,
    val ivVip: TextView,
    val operationRecycler: RecyclerView,
    val tvLogin: TextView,
    val tvPay: TextView,
    val tvUserId: TextView,
    val tvVipMemberTitle: TextView,
    val tvVipTime: TextView,
) : ViewBinding {
    /**
     * Both are JVM fields that point at the one tvUserId view, so text set through either shows in
     * the same label.
     */
    @JvmField val tvCopyText = tvUserId
    @JvmField val uuidText = tvUserId
}
