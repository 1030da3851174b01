/*
 * Waits half a second, then finishes every activity in the dialog's task and ends the process. A
 * cancelled delay returns early, and any exit error is ignored.
 */
package com.gardania.browser.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

class ExitAppCoroutine(private val dialog: WebMenuDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(500)
        } catch (e: Exception) {
            return
        }

        try {
            val activity = dialog.activity
            activity.finishAffinity()
            exitProcess(0)
        } catch (e: Exception) {
        }
    }
}
