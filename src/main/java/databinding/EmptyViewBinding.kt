package databinding

import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** dss_base_empty_placeholder_view. */
class EmptyViewBinding(override val root: NestedScrollView) : ViewBinding
