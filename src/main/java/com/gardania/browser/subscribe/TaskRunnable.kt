package com.gardania.browser.subscribe

import com.mitabex.base.BaseApplication
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.web.WebFragment
import org.slf4j.Logger
import org.xbill.DNS.c2_2
import java.io.IOException
import java.nio.channels.ClosedSelectorException
import java.nio.channels.Selector

/**
 * mode 0 starts the V2Ray service, 2 runs the selector loop, and any value outside 0..2 shuts that
 * loop down.
 */
class TaskRunnable(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    V2RayServiceManager.startVService(BaseApplication.context)
                } catch (e: Exception) {
                }
            }
            1 -> {
                WebFragment.DEFAULT_INDEX
            }
            2 -> {
                val logger: Logger = c2_2.c
                val timeout =
                    Integer.getInteger("dnsjava.nio.selector_timeout", 1000)
                // The selector timeout must be 1 to 1000 ms; it defaults to 1000.
                if (timeout <= 0 || timeout > 1000) {
                    throw IllegalArgumentException("Invalid selector_timeout, must be between 1 and 1000")
                }
                while (c2_2.l) {
                    try {
                        // When select times out with nothing ready, c2_2.b runs on c2_2.d before
                        // the flag is checked.
                        if (c2_2.k.select(timeout.toLong()) == 0) {
                            c2_2.b(c2_2.d)
                        }
                        // Rechecked after select so a stop during the wait exits without running
                        // further work.
                        if (!c2_2.l) {
                            break
                        }
                        c2_2.b(c2_2.g)
                        c2_2.a()
                    } catch (e: IOException) {
                        // An I/O error is logged and the loop keeps going; a closed selector is
                        // ignored because shutdown clears c2_2.l before closing it.
                        logger.w(e)
                    } catch (e: ClosedSelectorException) {
                    }
                }
                logger.t("dnsjava NIO selector thread stopped")
            }
            else -> {
                // Cleared first so the loop ends at its next check.
                c2_2.l = false
                try {
                    // A failing shutdown task is logged and does not stop the rest of the close.
                    c2_2.b(c2_2.h)
                } catch (e: Exception) {
                    c2_2.c.q(
                        "Failed to execute shutdown task, ignoring and " +
                                "continuing close", e
                    )
                }
                // Taken before the fields are cleared under the class lock, so the selector and
                // thread can still be closed and joined.
                val s: Selector? = c2_2.k
                val t: Thread? = c2_2.i
                synchronized(c2_2::class.java) {
                    c2_2.k = (null)
                    c2_2.i = (null)
                    c2_2.j = (null)
                }
                if (s != null) {
                    // Wakes a blocked select so the loop thread can see the cleared flag and exit.
                    s.wakeup()
                    try {
                        s.close()
                    } catch (ex: IOException) {
                        c2_2.c.q(
                            "Failed to properly close selector, ignoring " +
                                    "and continuing close", ex
                        )
                    }
                }
                if (t != null) {
                    try {
                        // Waits for the loop thread to end; an interrupt is restored on this
                        // thread and the close carries on.
                        t.join()
                    } catch (ex: InterruptedException) {
                        Thread.currentThread().interrupt()
                        // Afterwards, we continue normally
                    }
                }
            }
        }
    }
}
