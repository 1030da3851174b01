package itembinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** layout_invite_record_item (type 1): tvInviteID, tvInviteTime. */
class RecordItemBinding(
    override val root: View,
    @JvmField val firstChild: View,
    @JvmField val secondChild: TextView,
    type: Int,
) : ViewBinding
