/*
 * Holds the web menu dialog's root and its seven items, found by id in bind. It exposes them again
 * by their place in the menu, so callers can reach them by order.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/** web_menu_dialog; the items are named in menu order, as WebMenuDialog numbers them 0 to 6. */
class WebMenuBinding(
    override val root: LinearLayout,
    menuAvatar: LinearLayoutCompat,
    menuClear: LinearLayoutCompat,
    menuExit: LinearLayoutCompat,
    menuFav: LinearLayoutCompat,
    menuRefresh: LinearLayoutCompat,
    menuService: LinearLayoutCompat,
    menuSetting: LinearLayoutCompat,
) : ViewBinding {
    /**
     * Position order is menuRefresh, menuService, menuAvatar, menuSetting, menuFav, menuClear,
     * menuExit, unlike the alphabetical constructor order.
     */
    val firstItem = menuRefresh
    val secondItem = menuService
    val thirdItem = menuAvatar
    val fourthItem = menuSetting
    val fifthItem = menuFav
    val sixthItem = menuClear
    val seventhItem = menuExit

    companion object {
        /**
         * bind casts the given view to LinearLayout, so any other root throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = WebMenuBinding(
            view as LinearLayout, view.findViewById(R.id.menuAvatar), view.findViewById(R.id.menuClear),
            view.findViewById(R.id.menuExit), view.findViewById(R.id.menuFav), view.findViewById(R.id.menuRefresh),
            view.findViewById(R.id.menuService), view.findViewById(R.id.menuSetting),
        )
    }
}
