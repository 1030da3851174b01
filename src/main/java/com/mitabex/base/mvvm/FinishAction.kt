/*
 * Callback for the finish event: closes the given activity and ignores the payload.
 */
package com.mitabex.base.mvvm

class FinishAction(
    private val activity: BaseMvvmActivity<*, *>,
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        activity.finish()
    }
}
