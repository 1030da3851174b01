package binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Layout home_ad_dialog (HomeAdDialog only names the type). */
class HomeAdDialogBinding(override val root: View) : ViewBinding
