/*
 * Holds the pay screen's views as passed in by the caller. The selected-price label is kept only
 * under its two alias names.
 */
package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLTextView

/** Layout activity_pay. tvPrice and priceText are tvSelectPrice. */
class ActivityPayBinding(
    override val root: ConstraintLayout,
    val ivBack: ImageView,
    val memberPriceRecycler: RecyclerView,
    val memberRecycler: RecyclerView,
    val payRecycler: RecyclerView,
    val tvPay: BLTextView,
    tvSelectPrice: TextView,
) : ViewBinding {
    val tvPrice = tvSelectPrice
    /**
     * priceText is a JVM field, so Java reads it directly. ClickDispatcher writes the chosen
     * plan's price label through it.
     */
    @JvmField val priceText = tvSelectPrice
}
