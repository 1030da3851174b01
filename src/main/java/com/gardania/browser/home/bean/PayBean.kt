/*
 * Holds a payment reply with a result code, a message, an order number and several payment links.
 */
package com.gardania.browser.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON keys payurl, trade_no and urlscheme into these camelCase properties.
 */
data class PayBean(
    val code: Int,
    val msg: String,
    @SerializedName("payurl")
    val payUrl: String,
    val qrcode: String,
    @SerializedName("trade_no")
    val tradeNo: String,
    val url: String,
    @SerializedName("urlscheme")
    val urlScheme: String
)
