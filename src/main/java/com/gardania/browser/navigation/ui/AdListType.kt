/*
 * Gson type token for reading a JSON array into an ArrayList of Ad.
 */
package com.gardania.browser.navigation.ui

import com.google.gson.reflect.TypeToken
import com.gardania.browser.network.bean.Ad

class AdListType : TypeToken<ArrayList<Ad>>()
