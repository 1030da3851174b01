package com.gardania.browser.home.ui

import com.gardania.browser.home.bean.SelectorModel

/**
 * A node or mode picked on the node screen: its guid (or mode), whether it is a group, and the
 * group it belongs to.
 */
interface OnSelectModeClickListener {
    fun onSelectServer(guidOrMode: String, isGroup: Boolean, parentPoint: SelectorModel)
}
