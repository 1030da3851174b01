package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of activity_tab_preview (the browser's tab previews). */
class ActivityTabPreviewBinding(
    override val root: LinearLayout,
    val add: View,
    val flTab: FrameLayout,
    val recyclerViewTabs: RecyclerView,
    val tvTab: TextView,
    val vTab: View,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : ViewBinding
