/*
 * Centered popup that starts a clipboard change listener and observes the view model's result
 * through CustomServiceBeanHandler when created, then removes the listener when dismissed.
 */
package com.gardania.browser.mine.dialog

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.gardania.browser.R
import com.gardania.browser.mine.vm.MineInfoViewModel
import com.lxj.xpopup.core.CenterPopupView
import databinding.CustomServiceDialogBinding

class CustomServiceDialog(context: Context) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built on first access by CustomServiceBindingFactory, which throws if the layout lacks any
     * required view.
     */
    val binding: CustomServiceDialogBinding by lazy(CustomServiceBindingFactory(this))
    /**
     * Created directly rather than through a provider, so each dialog instance gets its own view
     * model.
     */
    private val vm: MineInfoViewModel by lazy { MineInfoViewModel() }

    override fun getImplLayoutId() = R.layout.custom_service_dialog

    override fun onCreate() {
        ClipboardUtils.addChangedListener(changeListener)
        vm.result.observe(this, Observer(CustomServiceBeanHandler(this)))
    }

    /**
     * Property initializers run during construction, so this is already set when onCreate
     * registers it, even though it is declared below.
     */
    private val changeListener = ClipboardCopyListener(context, 0)

    override fun onDismiss() {
        ClipboardUtils.removeChangedListener(changeListener)
    }
}
