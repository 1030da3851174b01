/*
 * Helpers that show toasts for string resources, plus a null-safe emptiness test.
 */
package com.gardania.browser.v2ray.extension

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastSuccess(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Uses LENGTH_LONG, so errors stay on screen longer than toast and toastSuccess, which are
 * otherwise identical.
 */
fun Context.toastError(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * False for null and for "". Blank text such as " " counts as not empty.
 */
fun String?.isNotNullEmpty(): Boolean = this != null && this.isNotEmpty()
