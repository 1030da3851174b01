package itembinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/**
 * One class for five row layouts, told apart by the last argument; each child keeps the names
 * its callers read: setting_search_item (inflate; ivSelect, -, tvName), layout_avatar_dialog_item
 * (1; chImage, ivImage, tvTitle), layout_invite_reward_item (2; tvInviteRewardTime,
 * tvInviteSuccessPeople, tvInviteTime), layout_web_site_item (3; siteGo, siteIcon, siteName),
 * pay_list_item (4; ivCheck, ivPayIcon, tvPatName).
 */
class DialogItemBinding(
    override val root: View,
    @JvmField val firstChild: View,
    @JvmField val secondChild: View?,
    @JvmField val thirdChild: View,
    type: Int,
) : ViewBinding {
    @JvmField val checkView = firstChild
    @JvmField val iconView = secondChild
    @JvmField val titleView = thirdChild
    @JvmField val siteGo = firstChild
    @JvmField val siteIcon = secondChild
    @JvmField val siteName = thirdChild
    @JvmField val checkIcon = firstChild
    @JvmField val selectedMark = firstChild
    val ivSelected get() = firstChild
    val tvName get() = thirdChild
    val clItem get() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogItemBinding {
            val view = inflater.inflate(R.layout.setting_search_item, null, false)
            return DialogItemBinding(view, view.findViewById(R.id.ivSelect), null, view.findViewById(R.id.tvName), 0)
        }
    }
}
