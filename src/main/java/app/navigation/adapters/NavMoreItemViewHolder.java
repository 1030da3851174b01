/*
 * Inflates layout_navigation_more_1_item for a row and binds its icon, title, description and
 * tvHotNum views into a NavMoreItemBinding. The public constructor inflates, the middle one runs
 * bind on the new view, and the last hands the root to RecyclerView.ViewHolder and keeps the
 * binding.
 */
package app.navigation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

import binding.NavMoreItemBinding;

public final class NavMoreItemViewHolder extends RecyclerView.ViewHolder {
    public final NavMoreItemBinding binding;

    public NavMoreItemViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false returns the item root itself and leaves attaching it
        // to RecyclerView, and that root is what bind searches.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navigation_more_1_item, parent, false));
    }

    private NavMoreItemViewHolder(View rootView) {
        this(rootView, bind(rootView));
    }

    private NavMoreItemViewHolder(View rootView, NavMoreItemBinding binding) {
        super(rootView);
        this.binding = binding;
    }

    /**
     * Looks up the four views in a fixed order and throws NullPointerException naming the first
     * one missing, so a layout without both ivIcon and tvTitle reports only ivIcon.
     */
    private static NavMoreItemBinding bind(View rootView) {
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
            if (tvDesc != null) {
                // tvHotNum must be a BLTextView in the layout, since the generic lookup casts on
                // assignment and another view class throws ClassCastException.
                BLTextView tvHotNum = ViewBindings.findChildViewById(rootView, R.id.tvHotNum);
                if (tvHotNum != null) {
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The cast requires the layout root to be a ConstraintLayout. Any other
                        // root type throws ClassCastException.
                        // Passes 0 as the last argument, where NavMoreThirdViewHolder passes 1 for
                        // the same binding type.
                        return new NavMoreItemBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvHotNum, tvTitle, 0);
                    }
                    String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle));
                    throw new NullPointerException(concat);
                }
                String concat2 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvHotNum));
                throw new NullPointerException(concat2);
            }
            String concat3 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDesc));
            throw new NullPointerException(concat3);
        }
        String concat4 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon));
        throw new NullPointerException(concat4);
    }
}
