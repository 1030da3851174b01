/*
 * Row holder for invite rewards. The public constructor inflates layout_invite_reward_item under
 * the parent without attaching it and checks that its three text children exist. It stores them
 * with the root in a DialogItemBinding, the same binding type the avatar dialog rows use, and the
 * binding's root becomes the holder's item view.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import itembinding.DialogItemBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteRewardHolder extends RecyclerView.ViewHolder {

    public final DialogItemBinding binding;

    public InviteRewardHolder(ViewGroup parent) {
        this(InviteRewardHolder.inflate(parent));
    }

    private InviteRewardHolder(DialogItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. Lookups stop at the
     * first missing child, which is then named in the NullPointerException.
     */
    private static DialogItemBinding inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_invite_reward_item, parent, false);
        // The id last looked up names the missing child if one is absent.
        int id = R.id.tvInviteRewardTime;
        TextView rewardTimeView = ViewBindings.findChildViewById(view, id);
        if(rewardTimeView != null) {
            id = R.id.tvInviteSuccessPeople;
            TextView successPeopleView = ViewBindings.findChildViewById(view, id);
            if(successPeopleView != null) {
                id = R.id.tvInviteTime;
                TextView timeView = ViewBindings.findChildViewById(view, id);
                if(timeView != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    DialogItemBinding binding = new DialogItemBinding((ConstraintLayout)view, rewardTimeView, successPeopleView, timeView, 2);
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
