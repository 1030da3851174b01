package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** Layout activity_splash_ad; ivContent is the view with id image. */
class ActivitySplashAdBinding(val rootView: FrameLayout, val ivContent: ImageView) : ViewBinding {
    override val root: FrameLayout get() = rootView

    /** The layout has no skip view: the close runnable is posted on the root. */
    val tvSkip: View get() = rootView
}
