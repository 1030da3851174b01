package databinding

import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** dss_base_loading_placeholder_view. */
class LoadingViewBinding(override val root: NestedScrollView) : ViewBinding
