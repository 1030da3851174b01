/*
 * Fills invite behaviour rows: onCreateHolder supplies an InviteBehaviorHolder, and onBindItem
 * casts each row's data to InviteBehaviorBeanItem and copies it into the row's views. Each row
 * shows a fixed icon, the task title, a reward duration converted from seconds, and an action
 * label chosen from the item's record and complete flags, while the progress bar is hidden.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.gardania.browser.mine.bean.InviteBehaviorBeanItem;
import com.noober.background.view.BLTextView;

import java.util.Arrays;

import adapter.SimpleRecyclerAdapter;
import binding.InviteItemBinding;
import com.gardania.browser.ext.AppResources;

public final class InviteBehaviorAdapter extends SimpleRecyclerAdapter {
    @Override  // adapter.SimpleRecyclerAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        // A data object of another type throws ClassCastException; a null one skips binding and
        // leaves the row's views as they were.
        InviteBehaviorBeanItem item = (InviteBehaviorBeanItem)data;
        if(item != null) {
            // The holder must come from onCreateHolder below, or this cast fails.
            InviteItemBinding binding = ((InviteBehaviorHolder)holder).binding;
            ((ImageView)binding.iconView).setImageResource(R.mipmap.ic_invite_record_1);
            ((TextView)binding.titleView).setText(item.getTask_title());
            TextView rewardView = (TextView)binding.rewardView;
            long second = item.getSecond();
            Context context = this.getContext();
            // Rewards of an hour or more are shown in hours, shorter ones in minutes.
            String pattern = second >= 3600L ? context.getString(R.string.invite_success_people_reward_hour) : context.getString(R.string.invite_success_people_reward_min);
            // Integer division drops the remainder: 5400 seconds gives 5400 / 3600 = 1 in the hour
            // pattern, 150 seconds gives 150 / 60 = 2 in the minute pattern, and anything under 60
            // seconds shows 0.
            String text = second >= 3600L ? String.format(pattern, Arrays.copyOf(new Object[]{second / 3600L}, 1)) : String.format(pattern, Arrays.copyOf(new Object[]{second / 60L}, 1));
            rewardView.setText(text);
            BLTextView actionView = (BLTextView)binding.actionView;
            // Selected is true for a recorded item; otherwise it follows the complete flag.
            if(!item.is_record()) {
                boolean complete = item.is_complete();
                actionView.setSelected(complete);
            }
            else {
                actionView.setSelected(true);
            }
            // Label priority is recorded, then complete, then neither. This matches the selected
            // state set just above, which is false only in the last case.
            actionView.setText(AppResources.getString((item.is_record() ? R.string.invite_received : (item.is_complete() ? R.string.invite_receive : R.string.invite_go_to))));
            // INVISIBLE rather than GONE keeps the space the bar takes in the item layout.
            binding.progressView.setVisibility(View.INVISIBLE);
        }
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return new InviteBehaviorHolder(parent);
    }
}
