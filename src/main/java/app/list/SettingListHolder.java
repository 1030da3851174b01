/*
 * Settings row holder: the public constructor inflates setting_list_item under the parent without
 * attaching it. bind checks for the arrow image and the title and value texts and wraps them with
 * the root in a SettingItemBinding, and the root becomes the holder's item view.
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

import binding.SettingItemBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingListHolder extends RecyclerView.ViewHolder {

    /**
     * Built once at construction and kept for the holder's lifetime, so each bind reaches the same
     * arrow, title and value views.
     */
    public final SettingItemBinding binding;

    public SettingListHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_list_item, parent, false));
    }

    private SettingListHolder(View view) {
        this(SettingListHolder.bind(view), view);
    }

    private SettingListHolder(SettingItemBinding binding, View root) {
        super(root);
        this.binding = binding;
    }

    /**
     * Children are looked up in the order arrow, title, value; the first missing one stops the
     * lookup and is named in the NullPointerException.
     */
    private static SettingItemBinding bind(View view) {
        // The id last looked up names the missing child if one is absent.
        int id = R.id.ivArrow;
        ImageView arrowView = ViewBindings.findChildViewById(view, id);
        if(arrowView != null) {
            id = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if(titleView != null) {
                id = R.id.tvValue;
                TextView valueView = ViewBindings.findChildViewById(view, id);
                if(valueView != null) {
                    SettingItemBinding binding = new SettingItemBinding((ConstraintLayout)view, arrowView, titleView, valueView, 1);
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
