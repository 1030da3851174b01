package com.gardania.browser.model

import com.jeremyliao.liveeventbus.core.LiveEvent

//选择模式
class SelectModeEvent(
    val guid: String,
    val isVip: Boolean
): LiveEvent
