/*
 * Handles the membership price list. For a non-empty list it selects the first plan, copies its
 * vip_id and amount into the view model's payBean, writes the price label and submits the list to
 * the adapter. An empty list is ignored.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.R
import com.gardania.browser.home.bean.PayVipBean
import java.text.DecimalFormat

class PayVipListHandler(private val activity: PayActivity) : (PayVipBean) -> Unit {
    override fun invoke(it: PayVipBean) {
        if (it.list.isNotEmpty()) {
            it.list.forEachIndexed { index, item ->
                if (index == 0) {
                    item.isSelect = true
                    activity.viewModel.payBean.vip_id = item.vip_id
                    activity.viewModel.payBean.amount = item.amount
                    // For example, amount 12.5 with vip_name Month gives ¥12.5/Month followed by
                    // the pay_brickwork text. 30.0 prints as 30 because 0.## drops trailing zeros.
                    activity.binding.tvPrice.text = buildString {
                        append("\u00A5")
                        append(DecimalFormat("0.##").format(item.amount))
                        append("/")
                        append(item.vip_name)
                        append(" ")
                        append(activity.getString(R.string.pay_brickwork))
                    }
                }
            }
            activity.payMemberPriceAdapter.submitList(it.list)
        }
    }
}
