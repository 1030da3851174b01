/*
 * Centered popup that shows the layout_select_mode_dialog layout and closes itself when its close
 * button is tapped; the binding attaches to the popup's inflated content.
 */
package com.gardania.browser.selector.dialog

import android.content.Context
import android.view.View
import com.gardania.browser.R
import com.lxj.xpopup.core.CenterPopupView
import databinding.LayoutSelectModeDialogBinding

class SelectModeDialog(context: Context) : CenterPopupView(context) {

  /**
   * Binding is deferred until first use, which here is onCreate after super.onCreate(), once
   * popupImplView exists.
   */
  private val bindLazy = lazy { LayoutSelectModeDialogBinding.bind(popupImplView) }

  private val bind: LayoutSelectModeDialogBinding
    get() = bindLazy.value

  fun onCloseClick(view: View) {
    dismiss()
  }

  override fun onCreate() {
    super.onCreate()
    bind.closeButton.setOnClickListener { onCloseClick(it) }
  }

  override fun getImplLayoutId(): Int = R.layout.layout_select_mode_dialog
}
