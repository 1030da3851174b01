/*
 * Holds the login screen's views. The agreement toggle and the two inputs are exposed only under
 * their alias names.
 */
package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView

/** Layout activity_login. checkToggle and agreementCheck are cbAgreement; the inputs are edAccount and edPsd. */
class LoginBinding(
    override val root: ConstraintLayout,
    cbAgreement: ImageView,
    val clAgreement: LinearLayout,
    edAccount: BLEditText,
    edPsd: BLEditText,
    val ivBack: ImageView,
    val tvAgreement: TextView,
    val tvSubmitLogin: BLTextView,
) : ViewBinding {
    /**
     * Both names refer to the one toggle view, so state changed through one is seen through the
     * other.
     */
    @JvmField val checkToggle = cbAgreement
    @JvmField val agreementCheck = cbAgreement
    @JvmField val accountInput = edAccount
    /**
     * emailInput is no JVM field. Java reads it as getEmailInput(), and it is the same view as
     * accountInput.
     */
    val emailInput = edAccount
    @JvmField val passwordInput = edPsd
}
