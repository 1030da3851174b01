/*
 * Builds the WebMenuBinding for a WebMenuDialog by finding the seven menu entries inside the
 * dialog's popupImplView and pairing them with that view as the root. It must run after the popup
 * view exists. A missing entry throws a NullPointerException that names its resource id, and a
 * root that is not a BLLinearLayout throws a ClassCastException.
 */
package com.gardania.browser.web

import androidx.appcompat.widget.LinearLayoutCompat
import com.gardania.browser.R
import com.noober.background.view.BLLinearLayout
import binding.WebMenuBinding

class WebMenuBindingFactory(private val dialog: WebMenuDialog) : () -> WebMenuBinding {
    override fun invoke(): WebMenuBinding {
        val popupImplView = dialog.popupImplView
        // Every menu entry of the popup layout is required
        fun requireMenuItem(id: Int): LinearLayoutCompat =
            popupImplView.findViewById<LinearLayoutCompat>(id)
                ?: throw NullPointerException("Missing required view with ID: " + popupImplView.resources.getResourceName(id))
        val menuAvatarBinding = requireMenuItem(R.id.menuAvatar)
        val menuClearBinding = requireMenuItem(R.id.menuClear)
        val menuExitBinding = requireMenuItem(R.id.menuExit)
        val menuFavBinding = requireMenuItem(R.id.menuFav)
        val menuRefreshBinding = requireMenuItem(R.id.menuRefresh)
        val menuServiceBinding = requireMenuItem(R.id.menuService)
        val menuSettingBinding = requireMenuItem(R.id.menuSetting)
        // The arguments follow the order of the WebMenuBinding constructor: the root first, then
        // the entries.
        return WebMenuBinding(
            popupImplView as BLLinearLayout,
            menuAvatarBinding,
            menuClearBinding,
            menuExitBinding,
            menuFavBinding,
            menuRefreshBinding,
            menuServiceBinding,
            menuSettingBinding,
        )
    }
}
