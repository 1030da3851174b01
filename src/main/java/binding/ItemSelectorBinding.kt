package binding

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView

/**
 * Shared by two rows; type tells which. 3: layout_select_node_group_child_item (ivImage, ivSelect,
 * tvDelay, tvName). 0: the auto row activity_selector_auto from inflate (clAuto = root, no ivImage,
 * tvTitle = tvName, tvArea = tvDelay).
 */
class ItemSelectorBinding(
    override val root: ConstraintLayout,
    ivImage: ImageView?,
    @JvmField val ivSelect: BLImageView,
    @JvmField val tvDelay: BLTextView,
    @JvmField val tvName: BLTextView,
    type: Int,
) : ViewBinding {
    @JvmField val selectedIndicator = ivSelect
    val clAuto = root
    val tvTitle = tvName
    val tvArea = tvDelay

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemSelectorBinding {
            val view = inflater.inflate(R.layout.activity_selector_auto, null, false)
            return ItemSelectorBinding(
                view as ConstraintLayout, null, view.findViewById(R.id.ivSelect), view.findViewById(R.id.tvDelay),
                view.findViewById(R.id.tvTitle), 0
            )
        }
    }
}
