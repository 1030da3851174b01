package binding

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/** Layout home_app_add_dialog: tvConfirm = add_button, etIcon/etName/etUrl = icon/title/url_input, tvPoint = node_selector. */
class AddSiteDialogBinding(
    override val root: BLLinearLayout,
    val tvConfirm: BLTextView,
    val etIcon: TextInputEditText,
    val tvPoint: TextView,
    val etName: TextInputEditText,
    val etUrl: TextInputEditText,
) : ViewBinding
