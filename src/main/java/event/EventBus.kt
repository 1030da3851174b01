package event

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Posts an event to its observers on LiveEventBus, keyed by the event's class.
 */
object EventBus {
    @JvmStatic
    fun <T : LiveEvent> post(event: T) {
        LiveEventBus.get(event.javaClass).post(event)
    }

    /** Calls block with each event of the type posted while owner is active. */
    @JvmStatic
    fun <T : LiveEvent> observe(owner: LifecycleOwner, type: Class<T>, block: (T) -> Unit) {
        LiveEventBus.get(type).observe(owner) { block(it) }
    }
}
