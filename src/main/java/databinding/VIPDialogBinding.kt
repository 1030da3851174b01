/*
 * Wraps an inflated layout_dialog_vip view and its single confirm button.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** layout_dialog_vip. */
class VIPDialogBinding(
    override val root: ConstraintLayout,
    val tvConfirm: TextView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(view: View) = VIPDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tvConfirm))
    }
}
