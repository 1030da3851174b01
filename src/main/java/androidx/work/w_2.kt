package androidx.work

import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * A confirm action that only acknowledges: the dialog closes itself.
 */
class w_2(private val kind: Int) : OnConfirmListener {
    override fun onConfirm() {}
}
