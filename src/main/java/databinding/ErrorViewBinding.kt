package databinding

import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** dss_base_error_placeholder_view. */
class ErrorViewBinding(override val root: NestedScrollView) : ViewBinding
