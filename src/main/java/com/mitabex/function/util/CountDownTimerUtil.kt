/*
 * Holds only an empty OnTickCallback interface nested in the class.
 */
package com.mitabex.function.util

class CountDownTimerUtil {
    interface OnTickCallback {
    }
}
