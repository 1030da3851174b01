package binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView

/**
 * Layout layout_select_node_group_item. flagImage = ivImage, nameText = tvName, childRecycler =
 * recycler, expandArrow = ivSelect, selectIndicator = btnSwitch, tickView = clRandom (the auto
 * row's block), areaText = tvRandomMode, backgroundView = tvRandomTitle.
 */
class SelectNodeGroupBinding(
    override val root: ConstraintLayout,
    btnSwitch: BLImageView,
    clRandom: ConstraintLayout,
    ivImage: ImageView,
    ivSelect: BLImageView,
    recycler: RecyclerView,
    tvName: BLTextView,
    tvRandomMode: BLTextView,
    tvRandomTitle: BLTextView,
) : ViewBinding {
    val flagImage = ivImage
    val nameText = tvName
    val childRecycler = recycler
    val expandArrow = ivSelect
    val selectIndicator = btnSwitch
    val tickView = clRandom
    val areaText = tvRandomMode
    val backgroundView = tvRandomTitle
}
