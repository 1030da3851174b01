package binding

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLConstraintLayout

/**
 * Shared by two rows; type tells which. 1: pay_member_price_list_item (containerView = root,
 * descView, priceView, timeView). 0: fragment_web_tab_preview (btnClose, imageViewPreview, shape,
 * tvTitle). Java holders read root as a field, so this is no ViewBinding (whose root is a getter).
 */
class VipPriceItemBinding(
    @JvmField val root: BLConstraintLayout,
    view1: View,
    view2: View,
    view3: View,
    view4: TextView,
    type: Int,
) {
    @JvmField val containerView = view1
    @JvmField val btnClose = view1
    @JvmField val descView = view2
    @JvmField val imageViewPreview = view2
    @JvmField val priceView = view3
    @JvmField val shape = view3
    @JvmField val timeView = view4
    @JvmField val tvTitle = view4
}
