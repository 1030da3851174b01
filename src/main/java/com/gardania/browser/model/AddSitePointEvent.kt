/*
 * LiveEventBus event that carries a nullable guid and item.
 */
package com.gardania.browser.model

import com.jeremyliao.liveeventbus.core.LiveEvent

data class AddSitePointEvent(val guid: String?, val item: String?) : LiveEvent
