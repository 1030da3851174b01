package binding

import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A one-view item whose root is its text: layout_navigation_more_tab_item (variant 1) and
 * layout_invite_rule_item (variant 0); the variant only names the layout.
 */
class NavTabItemBinding(
    override val root: TextView,
    @JvmField val label: TextView,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : ViewBinding {
    /** The label under the name InviteRuleAdapter reads. */
    @JvmField val textView: TextView = label
}
