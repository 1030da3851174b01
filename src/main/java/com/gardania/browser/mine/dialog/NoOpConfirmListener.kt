package com.gardania.browser.mine.dialog

import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * A confirm action that only acknowledges: the dialog closes itself.
 */
class NoOpConfirmListener(private val kind: Int) : OnConfirmListener {
    override fun onConfirm() {}
}
