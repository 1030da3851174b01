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
    firstChild: View,
    secondChild: View,
    thirdChild: View,
    fourthChild: TextView,
    type: Int,
) {
    @JvmField val containerView = firstChild
    @JvmField val btnClose = firstChild
    @JvmField val descView = secondChild
    @JvmField val imageViewPreview = secondChild
    @JvmField val priceView = thirdChild
    @JvmField val shape = thirdChild
    @JvmField val timeView = fourthChild
    @JvmField val tvTitle = fourthChild
}
