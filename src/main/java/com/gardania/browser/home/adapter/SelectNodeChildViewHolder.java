/*
 * Builds one child row of the node selector. The public constructor inflates
 * layout_select_node_group_child_item without attaching it. The private constructor passes the
 * view to RecyclerView.ViewHolder and then lets bind look up the image, select, delay and name
 * views, which together with the root form an ItemSelectorBinding.
 */
package com.gardania.browser.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

import binding.ItemSelectorBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SelectNodeChildViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the row's views for whichever adapter binds this holder.
     */
    public final ItemSelectorBinding binding;

    public SelectNodeChildViewHolder(ViewGroup parent) {
        this(parent, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_select_node_group_child_item, parent, false));
    }

    private SelectNodeChildViewHolder(ViewGroup parent, View view) {
        super(view);
        // The view is handed to super first, then bound. A lookup failure therefore throws out of
        // the constructor, and no holder is created.
        binding = bind(parent, view);
    }

    // Looks up the item's child views; a missing one fails with its resource name.
    private static ItemSelectorBinding bind(ViewGroup parent, View view) {
        // Lookups run in the order ivImage, ivSelect, tvDelay, tvName. id keeps the id that
        // failed, so the error names the first view not found.
        int id = R.id.ivImage;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivSelect;
            BLImageView selectView = ViewBindings.findChildViewById(view, id);
            if (selectView != null) {
                id = R.id.tvDelay;
                BLTextView delayView = ViewBindings.findChildViewById(view, id);
                if (delayView != null) {
                    id = R.id.tvName;
                    BLTextView nameView = ViewBindings.findChildViewById(view, id);
                    if (nameView != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ItemSelectorBinding binding = new ItemSelectorBinding((ConstraintLayout) view, imageView,
                                selectView, delayView, nameView, 3);
                        // The parent check runs only after every lookup has succeeded.
                        Intrinsics.checkNotNullParameter(parent, "parent");
                        return binding;
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }
}
