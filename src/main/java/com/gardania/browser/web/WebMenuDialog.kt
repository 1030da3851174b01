/*
 * Shows a bottom popup menu whose seven items each get a WebMenuClickListener with the dialog and
 * an index from 0 to 6. The root's bottom padding grows by the bottomPadding given at
 * construction.
 */
package com.gardania.browser.web

import binding.WebMenuBinding
import com.gardania.browser.R
import com.lxj.xpopup.core.BottomPopupView

class WebMenuDialog(val activity: WebActivity,private val bottomPadding: Int) : BottomPopupView(activity) {

    /**
     * Lazy, so the popup layout is bound on first use in onCreate(), after it exists.
     */
    private val binding by lazy {
        WebMenuBindingFactory(this).invoke()
    }

    companion object {
        const val MENU_STATE = 0

    }


    override fun getImplLayoutId(): Int {
        return R.layout.web_menu_dialog
    }

    override fun onCreate() {

        // Indexes follow item order, first item 0 through seventh item 6.
        binding.firstItem.setOnClickListener(WebMenuClickListener(this, 0))
        binding.secondItem.setOnClickListener(WebMenuClickListener(this, 1))
        binding.thirdItem.setOnClickListener(WebMenuClickListener(this, 2))
        binding.fourthItem.setOnClickListener(WebMenuClickListener(this, 3))

        binding.fifthItem.setOnClickListener(WebMenuClickListener(this, 4))

        binding.sixthItem.setOnClickListener(WebMenuClickListener(this, 5))
        binding.seventhItem.setOnClickListener(WebMenuClickListener(this, 6))

        // Extra bottom padding keeps the menu clear of the bottom inset
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            binding.root.paddingBottom + bottomPadding
        )
    }

}
