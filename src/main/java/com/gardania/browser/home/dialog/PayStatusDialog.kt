package com.gardania.browser.home.dialog

import android.content.Context
import binding.DialogPayStatusBinding
import com.google.android.material.datepicker.q_2
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView

class PayStatusDialog(context: Context, val type: Int) :
    CenterPopupView(context) {
    /**
     * Built on first access from popupImplView, so the popup's content view must already exist by
     * then.
     */
    private val bind: DialogPayStatusBinding by lazy(PayStatusBindInit(this))

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pay_status_dialog
    }

    override fun onCreate() {
        bind.tvPayStatusConfirm.setOnClickListener(q_2(5, this))
        // type indexes both pay_status and pay_status_tips, so it must be a valid index in each
        // array or the lookup throws ArrayIndexOutOfBoundsException.
        bind.tvPayStatus.text = activity.resources.getStringArray(R.array.pay_status)[type]
        bind.tvPayStatusTips.text = activity.resources.getStringArray(R.array.pay_status_tips)[type]
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
