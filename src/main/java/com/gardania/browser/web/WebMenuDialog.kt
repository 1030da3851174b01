package com.gardania.browser.web

import binding.WebMenuBinding
import com.gardania.browser.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * bottomPadding is added to the layout's own bottom padding.
 */
class WebMenuDialog(val activity: WebActivity,private val bottomPadding: Int) : BottomPopupView(activity) {

    /**
     * Lazy, so findViewById runs on first use in onCreate(), after the popup layout exists.
     */
    private val binding by lazy {
        WebMenuBinding.bind(findViewById(R.id.rootView))
    }

    companion object {
        const val NONE = 0

    }


    override fun getImplLayoutId(): Int {
        return R.layout.web_menu_dialog
    }

    override fun onCreate() {

        // Each menu item gets its own code, from 0 to 6.
        binding.firstItem.setOnClickListener(MenuItemClickListener(this, 0))
        binding.secondItem.setOnClickListener(MenuItemClickListener(this, 1))
        binding.thirdItem.setOnClickListener(MenuItemClickListener(this, 2))
        binding.fourthItem.setOnClickListener(MenuItemClickListener(this, 3))

        binding.fifthItem.setOnClickListener(MenuItemClickListener(this, 4))

        binding.sixthItem.setOnClickListener(MenuItemClickListener(this, 5))
        binding.seventhItem.setOnClickListener(MenuItemClickListener(this, 6))

        // Extra bottom padding keeps the menu clear of the bottom inset
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            binding.root.paddingBottom + bottomPadding
        )
    }

}
