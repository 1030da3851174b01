/*
 * Holds the navigation-more screen's back button, tab strip and pager. The tab strip is also a JVM
 * field under a second name, read directly from Java.
 */
package binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

class NavigationMoreBinding(
    override val root: ConstraintLayout,
    val ivBack: ImageView,
    val slidingTabLayout: SlidingTabLayout,
    @JvmField val viewPager: ViewPager,
) : ViewBinding {
    /** The tab strip under the name NavigationPageChangeListener reads. */
    @JvmField val tabLayout: SlidingTabLayout = slidingTabLayout
}
