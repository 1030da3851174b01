/*
 * Grid cell holder: the public constructor inflates layout_mine_grid_item under the parent without
 * attaching it. bind checks for the icon and title children and wraps them with the root in an
 * AdItemBinding, and the root becomes the holder's item view.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import binding.AdItemBinding;
import androidx.viewbinding.ViewBindings;

public final class MineGridHolder extends RecyclerView.ViewHolder {

    public final AdItemBinding binding;

    public MineGridHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mine_grid_item, parent, false));
    }

    private MineGridHolder(View view) {
        this(MineGridHolder.bind(view), view);
    }

    private MineGridHolder(AdItemBinding binding, View root) {
        super(root);
        this.binding = binding;
    }

    /**
     * Returns only when both children exist; otherwise the NullPointerException names the first
     * one missing. A root that isn't a ConstraintLayout fails the cast with ClassCastException.
     */
    private static AdItemBinding bind(View view) {
        // The id last looked up names the missing child if one is absent.
        int id = R.id.ivIcon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if(iconView != null) {
            id = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if(titleView != null) {
                AdItemBinding binding = new AdItemBinding((ConstraintLayout)view, iconView, titleView, 0);
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
