/*
 * Holds the sign-in screen's views and exposes six of them again under the names its callers read.
 * Each alias is the same view object.
 */
package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/** Layout activity_sign_in. dayContainer1..4 are llContentChild1..4, btnSignIn is tvSignIn, tvSignDays is tvSignInDate. */
class SignInBinding(
    override val root: ConstraintLayout,
    val ivBack: ImageView,
    val llContentChild1: BLLinearLayout,
    val llContentChild2: BLLinearLayout,
    val llContentChild3: BLLinearLayout,
    val llContentChild4: BLLinearLayout,
    tvSignIn: BLTextView,
    tvSignInDate: TextView,
) : ViewBinding {
    /**
     * These aliases are plain vals, so Java reads them through getters such as getDayContainer1()
     * and getBtnSignIn().
     */
    val dayContainer1 = llContentChild1
    val dayContainer2 = llContentChild2
    val dayContainer3 = llContentChild3
    val dayContainer4 = llContentChild4
    val btnSignIn = tvSignIn
    val tvSignDays = tvSignInDate
}
