/*
 * A shared suspend function that takes Unit and does nothing.
 */
package com.gardania.browser.home.vm

val NoOpSuspendLambda: suspend (Unit) -> Unit = {
    // no-op
}
