/*
 * Finishes the fragment's host activity, and does nothing when mActivity is null.
 */
package com.mitabex.base.mvvm

class FragmentFinishAction(
    private val fragment: BaseMvvmFragment<*, *>,
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.mActivity?.finish()
    }
}
