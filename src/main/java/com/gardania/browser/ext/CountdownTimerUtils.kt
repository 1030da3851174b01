/*
 * Declares a class whose only member is an empty listener interface.
 */
package com.gardania.browser.ext

/**
 * 倒计时工具类
 */
class CountdownTimerUtils {
    interface OnCountdownListener {
    }
}
