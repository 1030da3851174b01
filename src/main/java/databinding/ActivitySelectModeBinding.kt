/*
 * Wraps the select-mode screen's root with its toolbar, connect button, title and two lists, and
 * can inflate that layout itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** Layout activity_select_mode. */
class ActivitySelectModeBinding(
    override val root: View,
    val toolbar: Toolbar,
    val connectButton: TextView,
    val primaryTitle: TextView,
    val primaryRecycler: RecyclerView,
    val secondaryRecycler: RecyclerView,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySelectModeBinding {
            // A null parent with attachToRoot false gives a detached view whose root layout params
            // are not resolved against any parent.
            val view = inflater.inflate(R.layout.activity_select_mode, null, false)
            // A missing id makes findViewById return null, and the non-null parameters then throw
            // NullPointerException here, at construction.
            return ActivitySelectModeBinding(
                view, view.findViewById(R.id.toolbar), view.findViewById(R.id.connectButton),
                view.findViewById(R.id.primaryTitle), view.findViewById(R.id.primaryRecycler),
                view.findViewById(R.id.secondaryRecycler)
            )
        }
    }
}
