package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.toast.ToastFactory

/**
 * Shows the app's styled toast (ToastFactory, as ToastConfig set it up) on the main thread.
 */
object ToastUtil {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        context ?: return
        handler.post { ToastFactory.makeCustomToast(context, message ?: "").show() }
    }

    @JvmStatic
    fun show(context: Context?, resId: Int) {
        context ?: return
        show(context, context.getString(resId))
    }
}
