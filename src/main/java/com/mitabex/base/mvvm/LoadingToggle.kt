/*
 * Maps the loading event's flag to the activity: true shows the loading dialog, and false
 * dismisses it.
 */
package com.mitabex.base.mvvm

class LoadingToggle(private val activity: BaseMvvmActivity<*, *>) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.showLoadingDialog()
        } else {
            activity.dismissLoadingDialog()
        }
    }
}
