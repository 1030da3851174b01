/*
 * Fills invite task rows: onCreateHolder supplies an InviteTaskHolder, and onBindItem casts each
 * row's data to InviteTask. Each row gets an icon picked by position and a title built from the
 * number of invites the task needs. It also shows a reward duration converted from seconds, an
 * action label and selected state from the record and complete flags, and a progress bar of
 * invites made out of invites needed.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.gardania.browser.mine.bean.InviteTask;
import com.noober.background.view.BLTextView;

import java.util.Arrays;

import adapter.SimpleRecyclerAdapter;
import binding.InviteItemBinding;
import com.gardania.browser.ext.AppResources;

public final class InviteTaskAdapter extends SimpleRecyclerAdapter {
    @Override  // adapter.SimpleRecyclerAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        InviteTask task = (InviteTask)data;
        // Null data skips the whole bind, so the row keeps its previous content.
        if(task != null) {
            InviteItemBinding binding = ((InviteTaskHolder)holder).binding;
            ImageView iconView = (ImageView)binding.iconView;
            // The first four rows get their own icons; the rest share the first one.
            int iconRes = R.mipmap.ic_invite_record_2;
            // For example, position 2 gives ic_invite_record_4, and position 5 keeps
            // ic_invite_record_2.
            if(position != 0) {
                if(position == 1) {
                    iconRes = R.mipmap.ic_invite_record_3;
                }
                else if(position == 2) {
                    iconRes = R.mipmap.ic_invite_record_4;
                }
                else if(position == 3) {
                    iconRes = R.mipmap.ic_invite_record_5;
                }
            }
            iconView.setImageResource(iconRes);
            TextView titleView = (TextView)binding.titleView;
            String titlePattern = AppResources.getString(R.string.invite_success_people);
            // The needed invite count fills the single format argument of invite_success_people.
            titleView.setText(String.format(titlePattern, Arrays.copyOf(new Object[]{task.getInvite_num()}, 1)));
            TextView rewardView = (TextView)binding.rewardView;
            long second = task.getSecond();
            Context context = this.getContext();
            // Rewards of an hour or more are shown in hours, shorter ones in minutes.
            String pattern = second >= 3600L ? context.getString(R.string.invite_success_people_reward_hour) : context.getString(R.string.invite_success_people_reward_min);
            // 3600 seconds is exactly an hour and shows 1 in the hour string; 3599 shows 59 in the
            // minute string, with the remainder dropped.
            String text = second >= 3600L ? String.format(pattern, Arrays.copyOf(new Object[]{second / 3600L}, 1)) : String.format(pattern, Arrays.copyOf(new Object[]{second / 60L}, 1));
            rewardView.setText(text);
            BLTextView actionView = (BLTextView)binding.actionView;
            // Recorded tasks are always selected; others are selected only when complete, which
            // matches the label chosen below.
            if(!task.is_record()) {
                boolean complete = task.is_complete();
                actionView.setSelected(complete);
            }
            else {
                actionView.setSelected(true);
            }
            actionView.setText(AppResources.getString((task.is_record() ? R.string.invite_received : (task.is_complete() ? R.string.invite_receive : R.string.invite_go_to))));
            ProgressBar progressBar = (ProgressBar)binding.progressView;
            // Max is set before progress so the progress is clamped against this task's goal
            // rather than an earlier max; for example, 3 of 5 invites fills 60%.
            progressBar.setMax(task.getInvite_num());
            progressBar.setProgress(task.getInvitePeopleNum());
        }
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return new InviteTaskHolder(parent);
    }
}
