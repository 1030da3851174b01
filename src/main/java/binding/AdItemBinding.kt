package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardania.browser.R

/**
 * One class for the icon-and-title items: layout_navigation_grid_item (inflate), the mine grid
 * (variant 0) and the VIP member list (variant 2); the variant only names the layout. Java holders
 * read root as a field, so this is no ViewBinding (whose root is a getter).
 */
class AdItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ivIcon: ImageView,
    @JvmField val tvName: TextView,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {
    // The same two views under the names HomeMultiTypeAdapter and MineGridAdapter read.
    @JvmField val iconView: ImageView = ivIcon
    @JvmField val titleView: TextView = tvName
    @JvmField val imageView: ImageView = ivIcon
    @JvmField val textView: TextView = tvName

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AdItemBinding {
            val view = inflater.inflate(R.layout.layout_navigation_grid_item, parent, false) as ConstraintLayout
            return AdItemBinding(view, view.findViewById(R.id.ivIcon), view.findViewById(R.id.tvName), 1)
        }
    }
}
