package binding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** activity_search. */
class SearchBinding(
    override val root: ConstraintLayout,
    val ivBack: ImageView,
    val ll: LinearLayout,
) : ViewBinding
