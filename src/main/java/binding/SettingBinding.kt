package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** activity_setting. */
class SettingBinding(
    override val root: ConstraintLayout,
    val ivBack: ImageView,
    val recycler: RecyclerView,
    val tvLogout: TextView,
) : ViewBinding
