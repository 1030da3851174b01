package event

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
}
