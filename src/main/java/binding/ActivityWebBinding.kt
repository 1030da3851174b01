package binding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * Binding of activity_web. The BackgroundLibrary views (root, editUrl, line, search) are typed by
 * their library super classes.
 */
class ActivityWebBinding(
    override val root: ConstraintLayout,
    val bottom: LinearLayoutCompat,
    val btnFaster: View,
    val editUrl: EditText,
    val flBack: FrameLayout,
    val flForward: FrameLayout,
    val flHome: FrameLayout,
    val flMenu: FrameLayout,
    val flTab: FrameLayout,
    val ivBack: ImageView,
    val line: View,
    val recyclerView: RecyclerView,
    val search: LinearLayout,
    val textSearch: TextView,
    val tvTab: TextView,
    val vBack: View,
    val vForward: View,
    @JvmField val viewPager: ViewPager2,
    val webRecommend: FrameLayout,
) : ViewBinding {
    /** The home look (webRecommend) under the name WebActivityClickListener reads. */
    @JvmField val homeLayout: FrameLayout = webRecommend
}
