/*
 * Gson type token that captures List<String> for parsing JSON string arrays.
 */
package com.gardania.browser.home.ui

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
