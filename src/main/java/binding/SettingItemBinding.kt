package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * One class for two row layouts; the last argument tells which: 1 setting_list_item (ivArrow,
 * tvTitle, tvValue), 0 layout_navigation_more_2_item (ivIcon, tvDesc, tvTitle). Each child keeps
 * the names both kinds of caller read.
 */
class SettingItemBinding(
    override val root: View,
    @JvmField val ivIcon: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val valueView: TextView,
    type: Int,
) : ViewBinding {
    @JvmField val tvDesc = titleView
    @JvmField val tvTitle = valueView
}
