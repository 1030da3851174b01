/*
 * Captures the generic type MutableList<String> for Gson deserialization.
 */
package com.gardania.browser.home.ui

import com.google.gson.reflect.TypeToken

class StringListTypeToken2 : TypeToken<MutableList<String>>() {
}
