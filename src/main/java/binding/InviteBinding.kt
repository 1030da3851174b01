/*
 * Holds the invite screen's views, given to the constructor. Three of them also appear under
 * second names that callers read.
 */
package binding

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * activity_invite. Other names callers read: etInviteCode = edInviteCode, codeText = tvInviteID,
 * tvInviteTips = tvShareTips.
 */
class InviteBinding(
    override val root: ConstraintLayout,
    val clInviteShareLink: ConstraintLayout,
    val clInviteShareQRCode: ConstraintLayout,
    val edInviteCode: EditText,
    val ivBack: ImageView,
    val ruleRecycler: RecyclerView,
    val tvInviteConfirm: TextView,
    val tvInviteCopy: TextView,
    val tvInviteID: TextView,
    val tvRightTitle: TextView,
    val tvShareTips: TextView,
) : ViewBinding {
    /**
     * These aliases are JVM fields that name the same view objects, so Java reads them directly
     * and text set through either name shows in one view.
     */
    @JvmField val etInviteCode = edInviteCode
    @JvmField val codeText = tvInviteID
    @JvmField val tvInviteTips = tvShareTips
}
