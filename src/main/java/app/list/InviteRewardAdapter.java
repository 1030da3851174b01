/*
 * Fills invite reward rows: onCreateHolder supplies an InviteRewardHolder, and onBindItem casts
 * each row's data to RewardBean. It writes the bean's creation time, reward title and reward
 * duration into the row's three text children.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.gardania.browser.mine.bean.RewardBean;

import java.util.Arrays;

import adapter.SimpleRecyclerAdapter;
import itembinding.DialogItemBinding;
import com.gardania.browser.ext.AppResources;

public final class InviteRewardAdapter extends SimpleRecyclerAdapter {
    @Override  // adapter.SimpleRecyclerAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        RewardBean bean = (RewardBean)data;
        // Null data skips binding, leaving the row's earlier text in place.
        if(bean != null) {
            DialogItemBinding binding = ((InviteRewardHolder)holder).binding;
            ((TextView)binding.thirdChild).setText(bean.getCreated_at());
            ((TextView)binding.secondChild).setText(bean.getReward_title());
            TextView rewardView = (TextView)binding.firstChild;
            int rewardSecond = bean.getReward_second();
            // Rewards of an hour or more are shown in hours, shorter ones in minutes.
            String text = rewardSecond >= 3600 ? String.format(AppResources.getString(R.string.invite_reward_success_reward_hour), Arrays.copyOf(new Object[]{rewardSecond / 3600}, 1)) : String.format(AppResources.getString(R.string.invite_reward_success_reward_min), Arrays.copyOf(new Object[]{rewardSecond / 60}, 1));
            rewardView.setText(text);
        }
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return new InviteRewardHolder(parent);
    }
}
