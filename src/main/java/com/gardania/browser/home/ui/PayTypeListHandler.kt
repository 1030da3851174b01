/*
 * Marks the first payment type of a non-empty list as selected, copies its value into the view
 * model's pay_type and submits the list to the adapter. An empty list changes nothing.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.home.bean.PayTypeBean

class PayTypeListHandler(private val activity: PayActivity) : (PayTypeBean) -> Unit {
    override fun invoke(it: PayTypeBean) {
        if (it.list.isNotEmpty()) {
            it.list.forEachIndexed { index, item ->
                if (index == 0) {
                    item.isSelect = true
                    activity.viewModel.payBean.pay_type = item.value
                }
            }
            activity.payListAdapter.submitList(it.list)
        }
    }
}
