/*
 * Wraps an inflated debug_dialog view and its two text views.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** debug_dialog. */
class DebugDialogBinding(
    override val root: ConstraintLayout,
    val tcCopy: TextView,
    val tvDesc: TextView,
) : ViewBinding {
    companion object {
        /**
         * bind casts the root to ConstraintLayout, so a view of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = DebugDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tcCopy), view.findViewById(R.id.tvDesc))
    }
}
