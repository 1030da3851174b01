/*
 * Response holding a total count and a list of AdGroup entries.
 */
package com.gardania.browser.network.bean

data class RespAd(val total:Int,val list:List<AdGroup>)
