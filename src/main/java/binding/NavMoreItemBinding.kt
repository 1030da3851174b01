package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * layout_navigation_more_1_item (variant 0, rankView = tvHotNum) and layout_navigation_more_3_item
 * (variant 1, rankView = tvInstall); the variant only names the layout. nameView is tvTitle and
 * descView tvDesc.
 */
class NavMoreItemBinding(
    override val root: ConstraintLayout,
    @JvmField val iconView: ImageView,
    @JvmField val descView: TextView,
    @JvmField val rankView: TextView,
    @JvmField val nameView: TextView,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : ViewBinding
