package binding

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.viewbinding.ViewBinding

class FragmentWebBinding(
    override val root: FrameLayout,
    @JvmField val progressBar: AppCompatSeekBar,
    val theWebView: WebView,
) : ViewBinding {
    /** The web view under the name WebActivity and WebActivityClickListener read (its id). */
    @JvmField val webView: WebView = theWebView
}
