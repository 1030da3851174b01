/*
 * Inflates fragment_navigation_more_2 and looks up its item list and tab list by id.
 */
package binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

class NavigationMore2Binding(
    override val root: LinearLayout,
    val recycler: RecyclerView,
    val tabRecycler: RecyclerView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NavigationMore2Binding {
            // With no parent, the root is not attached and its XML layout params are dropped. The
            // caller must add it.
            val view = inflater.inflate(R.layout.fragment_navigation_more_2, null, false) as LinearLayout
            return NavigationMore2Binding(view, view.findViewById(R.id.recycler), view.findViewById(R.id.tabRecycler))
        }
    }
}
