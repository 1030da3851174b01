package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.gardania.browser.R

/**
 * One class for three layouts, told apart by the last argument; each child keeps the names its
 * callers read: layout_invite_task_item (inflate; ivIcon, tvTitle, tvInviteReward, tvInvite,
 * progress), activity_selector_group (0; child, clContent, ivImage, ivSelect, tvTitle),
 * home_app_item (2; delete, frame, icon, item layout, title).
 */
class InviteItemBinding(
    override val root: View,
    @JvmField val iconView: View,
    @JvmField val titleView: View,
    @JvmField val rewardView: View,
    @JvmField val actionView: View,
    @JvmField val progressView: View,
    type: Int = 0,
) : ViewBinding {
    @JvmField val deleteView = iconView
    @JvmField val addAppFrame = titleView
    @JvmField val addAppIcon = rewardView
    @JvmField val itemLayout = actionView
    @JvmField val addAppTitle = progressView
    val child get() = iconView as LinearLayoutCompat
    val arrowIcon get() = actionView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): InviteItemBinding {
            val view = inflater.inflate(R.layout.layout_invite_task_item, parent, false)
            return InviteItemBinding(view, view.findViewById(R.id.ivIcon), view.findViewById(R.id.tvTitle),
                view.findViewById(R.id.tvInviteReward), view.findViewById(R.id.tvInvite), view.findViewById(R.id.progress))
        }
    }
}
