package com.gardania.browser.main

import android.app.Activity

/**
 * A deferred task on the app's screens; kind 17 closes the splash screen.
 */
class DeferredScreenTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 17) (target as Activity).finish()
    }
}
