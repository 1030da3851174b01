package util

import androidx.lifecycle.LifecycleObserver

/**
 * The lifecycle observer every activity and fragment adds; it reacts to no event.
 */
object BuildConfig {
    @JvmField
    val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {}
}
