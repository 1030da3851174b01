package com.gardania.browser.home.dialog

import android.content.Context
import binding.DialogSelectModeBinding
import com.google.android.material.datepicker.q_2
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView

class SelectModeDialog(context: Context) : CenterPopupView(context) {
    /**
     * Built once, on first access, from popupImplView by SelectModeBindInit.
     */
    private val bind: DialogSelectModeBinding by lazy(SelectModeBindInit(this))

    override fun getImplLayoutId(): Int {
        return R.layout.layout_select_node_dialog
    }

    override fun onCreate() {
        bind.tvConfirm.setOnClickListener(q_2(6, this))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
