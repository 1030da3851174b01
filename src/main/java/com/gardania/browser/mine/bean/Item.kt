/*
 * Holds one customer-service entry: name, description, URL and integer open type.
 */
package com.gardania.browser.mine.bean

data class Item(
    val customer_service_desc: String,
    val customer_service_name: String,
    val customer_service_open_type: Int,
    val customer_service_url: String
)
