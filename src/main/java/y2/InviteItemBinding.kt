package y2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binding of activity_tab_preview (the browser's tab previews); not the binding.InviteItemBinding
 * of the home and invite lists, which binds other layouts.
 */
class InviteItemBinding(
    override val root: LinearLayout,
    val add: View,
    val flTab: FrameLayout,
    val recyclerViewTabs: RecyclerView,
    val tvTab: TextView,
    val vTab: View,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : ViewBinding
