package com.gardania.browser.model

import com.jeremyliao.liveeventbus.core.LiveEvent

//测试节点延时
data class TestPointEvent(val guid: String, val delay: Long): LiveEvent
