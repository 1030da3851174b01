package androidx.core.view

import android.app.Activity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Default callbacks (each does nothing with its argument) and the main-thread context.
 */
object a1_2 {
    @JvmField val j: (Any?) -> Unit = {}
    @JvmField val k: (Any?) -> Unit = {}
    @JvmField val l: (Any?) -> Unit = {}
    @JvmField val p: (Activity) -> Unit = {}
    @JvmField val o: suspend (Any?) -> Unit = {}
    @JvmField val r: suspend (Any?) -> Unit = {}
    @JvmField val s: suspend (Any?) -> Unit = {}
    @JvmField val q: Any = Any()
    @JvmField val t: CoroutineContext = Dispatchers.Main
}
