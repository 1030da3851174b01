package com.gardania.browser.home.ui

import binding.HomeAdDialogBinding
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView

class HomeAdDialog protected constructor() : CenterPopupView(null) {
    private val bind: HomeAdDialogBinding
        get() = throw NullPointerException()

    override fun getImplLayoutId(): Int {
        return R.layout.home_ad_dialog
    }

    override fun onCreate() {
        bind.javaClass
        com.bumptech.glide.b_2.d(null)
        throw NullPointerException()
    }
}
