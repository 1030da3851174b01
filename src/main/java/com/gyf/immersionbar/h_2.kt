package com.gyf.immersionbar

import android.app.Activity
import android.view.View

/**
 * ImmersionBar set up for one activity: a title bar view, then init.
 */
class h_2 private constructor(private val bar: ImmersionBar) {
    fun i(view: View): h_2 = apply { bar.titleBar(view) }

    fun e() = bar.init()

    companion object {
        @JvmStatic
        fun k(activity: Activity) = h_2(ImmersionBar.with(activity))
    }
}
