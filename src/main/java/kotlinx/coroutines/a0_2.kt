package kotlinx.coroutines

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mitabex.base.BaseApplication

/**
 * Resource helpers on the application context, and the hook run for each created activity.
 */
object a0_2 {
    @JvmField
    var D: ((Activity) -> Unit)? = null

    @JvmStatic
    fun t(): Context = BaseApplication.getContext()

    @JvmStatic
    fun g0(id: Int): String = t().getString(id)

    @JvmStatic
    fun f0(id: Int): Int = ContextCompat.getColor(t(), id)

    @JvmStatic
    fun h0(id: Int): Array<String> = t().resources.getStringArray(id)

    @JvmStatic
    fun A(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** Clears the app's cache directory. */
    @JvmStatic
    fun r() {
        t().cacheDir.deleteRecursively()
    }
}
