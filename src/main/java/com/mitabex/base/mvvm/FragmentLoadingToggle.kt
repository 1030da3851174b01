/*
 * Shows the host activity's loading dialog on true and dismisses it on false; it is skipped when
 * mActivity is null.
 */
package com.mitabex.base.mvvm

class FragmentLoadingToggle(
    private val fragment: BaseMvvmFragment<*, *>,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.mActivity?.let {
            if (show) {
                it.showLoadingDialog()
            } else {
                it.dismissLoadingDialog()
            }
        }
    }
}
