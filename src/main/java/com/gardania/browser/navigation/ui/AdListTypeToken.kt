/*
 * Gson type token for a nullable ArrayList of Ad, used for generic deserialization.
 */
package com.gardania.browser.navigation.ui

import com.google.gson.reflect.TypeToken
import com.gardania.browser.network.bean.Ad

class AdListTypeToken : TypeToken<ArrayList<Ad>?>()
