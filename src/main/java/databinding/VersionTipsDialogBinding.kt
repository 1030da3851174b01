/*
 * Wraps an inflated version tips dialog view and its confirm button.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** layout_setting_version_dialog. */
class VersionTipsDialogBinding(
    override val root: ConstraintLayout,
    val tvConfirm: TextView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun bind(view: View) = VersionTipsDialogBinding(view as ConstraintLayout, view.findViewById(R.id.tvConfirm))
    }
}
