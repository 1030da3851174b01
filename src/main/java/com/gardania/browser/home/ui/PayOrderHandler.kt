package com.gardania.browser.home.ui

import android.content.Intent
import android.net.Uri

import com.gardania.browser.home.bean.PayBean

class PayOrderHandler(private val activity: PayActivity) : (PayBean) -> Unit {
    override fun invoke(it: PayBean) {
        activity.viewModel.payBean.payOrder = it.tradeNo
        // The status polls of a new order count from 0 again.
        activity.selectedIndex = 0
        // The trade number is stored before the external payment page opens, so the order is known
        // after the user leaves the app.
        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(it.payUrl)))
        activity.showLoading()
    }
}
