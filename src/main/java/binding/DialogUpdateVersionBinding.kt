package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

/** Binding of layout dialog_update_version (VersionDialog). */
class DialogUpdateVersionBinding(
    override val root: BLConstraintLayout,
    val btnOk: BLTextView,
    val ivClose: ImageView,
    val tvDetail: TextView,
    val tvVersion: BLTextView,
) : ViewBinding
