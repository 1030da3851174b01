package binding

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** fragment_navigation_more_1 is the list alone, so root and recycler are one view. */
class NavigationMore1Binding(override val root: RecyclerView, val recycler: RecyclerView) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NavigationMore1Binding {
            val view = inflater.inflate(R.layout.fragment_navigation_more_1, null, false) as RecyclerView
            return NavigationMore1Binding(view, view)
        }
    }
}
