package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** custom_service_dialog. btnCustomerService is the view with id tvCopy. */
class CustomServiceDialogBinding(
    override val root: ConstraintLayout,
    val btnCustomerService: TextView,
    val tvCustomerServiceNum: TextView,
) : ViewBinding
