/*
 * Pairs an ad id with an ad event type code.
 */
package com.gardania.browser.model

data class ADCheckBean(
    var ad_id: Int,
    var ad_event_type: Int
)
