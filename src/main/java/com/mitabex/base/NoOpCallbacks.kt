/*
 * Keeps one shared instance of each empty lambda for callers that must pass a callback but need no
 * action.
 */
package com.mitabex.base

import android.app.Activity

/**
 * Default callbacks (each does nothing with its argument).
 */
object NoOpCallbacks {
    @JvmField val ignoreValue: (Any?) -> Unit = {}
    @JvmField val ignoreActivityEvent: (Any?) -> Unit = {}
    @JvmField val ignoreFragmentEvent: (Any?) -> Unit = {}
    @JvmField val ignoreActivity: (Activity) -> Unit = {}
    /**
     * These suspend variants can only be invoked from a coroutine or another suspend function.
     */
    @JvmField val ignoreFinish: suspend (Any?) -> Unit = {}
    @JvmField val ignoreSignInFailure: suspend (Any?) -> Unit = {}
    @JvmField val ignoreHomeFailure: suspend (Any?) -> Unit = {}
    /**
     * A bare object with no fields or behaviour.
     */
    @JvmField val uiConfig: Any = Any()
}
