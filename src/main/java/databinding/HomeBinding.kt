/*
 * Holds the home screen's root scroll view and its child views, all passed in by whoever inflates
 * fragment_home.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.kyleduo.switchbutton.SwitchButton
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

/** Layout fragment_home. switchButton is btnConnect. */
class HomeBinding(
    override val root: NestedScrollView,
    val btnConnect: SwitchButton,
    val btnTry: BLTextView,
    val btnUpgrade: BLTextView,
    val cardPoint: ConstraintLayout,
    val cardPointContainer: ConstraintLayout,
    val clConnect: BLConstraintLayout,
    val clInvite: BLConstraintLayout,
    val clSignIn: BLConstraintLayout,
    val etSearch: BLConstraintLayout,
    icConnectAvatar: ImageView,
    val ivEdit: ImageView,
    val recyclerView: RecyclerView,
    val tvConnectCountry: TextView,
    val tvConnectPoint: TextView,
    val tvEdit: TextView,
    val tvPointUpgrade: TextView,
    val tvSelect: TextView,
    val tvVIPDesc: TextView,
    val tvVIPMember: TextView,
) : ViewBinding {
    @JvmField val switchButton = btnConnect
}
