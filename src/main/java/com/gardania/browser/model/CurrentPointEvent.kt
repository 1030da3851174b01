/*
 * LiveEventBus event that carries a nullable item and flag.
 */
package com.gardania.browser.model

import com.jeremyliao.liveeventbus.core.LiveEvent

data class CurrentPointEvent(val item: String?, val flag: String?) : LiveEvent
