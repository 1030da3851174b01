/*
 * Wraps an inflated invite_qrcode_dialog view: the QR image plus save and share buttons.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** invite_qrcode_dialog. */
class InviteQrCodeDialogBinding(
    override val root: ConstraintLayout,
    val ivQrCode: ImageView,
    val tvSave: TextView,
    val tvShare: TextView,
) : ViewBinding {
    companion object {
        /**
         * The root is cast to ConstraintLayout, and the three children are looked up by id under
         * it. A missing id fails the non-null parameter check.
         */
        @JvmStatic
        fun bind(view: View) = InviteQrCodeDialogBinding(view as ConstraintLayout, view.findViewById(R.id.ivQrCode),
            view.findViewById(R.id.tvSave), view.findViewById(R.id.tvShare))
    }
}
