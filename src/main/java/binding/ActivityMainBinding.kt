package binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.flyco.tablayout.CommonTabLayout
import com.gardania.browser.widget.CustomViewPager

/** Layout activity_main; tabLayout is the view with id commonTabLayout. */
class ActivityMainBinding(
    override val root: ConstraintLayout,
    val tabLayout: CommonTabLayout,
    @JvmField val viewPager: CustomViewPager,
) : ViewBinding
