/*
 * Wraps an inflated select-mode dialog view and its close button.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** Layout layout_select_mode_dialog. */
class LayoutSelectModeDialogBinding(override val root: View, val closeButton: TextView) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(view: View) = LayoutSelectModeDialogBinding(view, view.findViewById(R.id.closeButton))
    }
}
