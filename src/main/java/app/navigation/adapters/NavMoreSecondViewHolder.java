/*
 * Inflates layout_navigation_more_2_item for each row and binds its icon, description and title
 * into a SettingItemBinding, throwing at once if the layout lacks one of them. The constructors
 * chain from inflating, to bind, to storing the root and the binding.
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

import androidx.viewbinding.ViewBindings;

import binding.SettingItemBinding;

public final class NavMoreSecondViewHolder extends RecyclerView.ViewHolder {
    public final SettingItemBinding binding;

    public NavMoreSecondViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navigation_more_2_item, parent, false));
    }

    private NavMoreSecondViewHolder(View rootView) {
        this(rootView, bind(rootView));
    }

    private NavMoreSecondViewHolder(View rootView, SettingItemBinding binding) {
        super(rootView);
        this.binding = binding;
    }

    /**
     * Views are found in the order ivIcon, tvDesc, tvTitle, and the first missing one ends the
     * lookup with a NullPointerException naming its resource, so a layout without tvDesc fails
     * there before tvTitle is checked.
     */
    private static SettingItemBinding bind(View rootView) {
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
            if (tvDesc != null) {
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new SettingItemBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvTitle, 0);
                }
                String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle));
                throw new NullPointerException(concat);
            }
            String concat2 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDesc));
            throw new NullPointerException(concat2);
        }
        String concat3 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivIcon));
        throw new NullPointerException(concat3);
    }
}
