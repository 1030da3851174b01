/*
 * Gson type token for reading a JSON array into an ArrayList of AdGroup.
 */
package com.gardania.browser.navigation.ui

import com.google.gson.reflect.TypeToken
import com.gardania.browser.network.bean.AdGroup

class AdGroupListType : TypeToken<ArrayList<AdGroup>>()
