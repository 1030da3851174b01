/*
 * Builds one group row of the node selector from layout_select_node_group_item. After inflating,
 * bind checks eleven child ids in a fixed order and throws if any is absent. It stores nine views,
 * the root among them, in a SelectNodeGroupBinding. The row carries its own RecyclerView, so a
 * group can display a nested list.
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

import binding.SelectNodeGroupBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SelectNodeGroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Exposes the group row's views, including its nested RecyclerView, to the adapter that binds
     * it.
     */
    public final SelectNodeGroupBinding binding;

    public SelectNodeGroupViewHolder(ViewGroup parent) {
        this(parent, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_select_node_group_item, parent, false));
    }

    /**
     * The view goes to super first and is then bound, so a lookup failure aborts construction.
     */
    private SelectNodeGroupViewHolder(ViewGroup parent, View view) {
        super(view);
        binding = bind(parent, view);
    }

    // Looks up the item's child views; a missing one fails with its resource name.
    private static SelectNodeGroupBinding bind(ViewGroup parent, View view) {
        // id tracks the lookup under way through btnSwitch, clContent, clMode, clRandom, ivImage,
        // ivSelect, recycler, tvDelay, tvName, tvRandomMode and tvRandomTitle. On failure it names
        // the first absent view.
        int id = R.id.btnSwitch;
        BLImageView switchButton = ViewBindings.findChildViewById(view, id);
        if (switchButton != null) {
            id = R.id.clContent;
            // clContent must exist, but it is only checked and not kept in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.clMode;
                // clMode is likewise required but not kept.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.clRandom;
                    ConstraintLayout randomLayout = ViewBindings.findChildViewById(view,
                            id);
                    if (randomLayout != null) {
                        id = R.id.ivImage;
                        ImageView imageView = ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.ivSelect;
                            BLImageView selectView = ViewBindings.findChildViewById(view,
                                    id);
                            if (selectView != null) {
                                // The nested list view is kept so the caller can give it its own
                                // adapter.
                                id = R.id.recycler;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                                        id);
                                if (recyclerView != null) {
                                    id = R.id.tvDelay;
                                    // tvDelay must exist in the group layout, but the binding does
                                    // not store it.
                                    if ((BLTextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.tvName;
                                        BLTextView nameView = ViewBindings.findChildViewById(view,
                                                id);
                                        if (nameView != null) {
                                            id = R.id.tvRandomMode;
                                            BLTextView randomModeView = ViewBindings.findChildViewById(view,
                                                    id);
                                            if (randomModeView != null) {
                                                id = R.id.tvRandomTitle;
                                                BLTextView randomTitleView = ViewBindings.findChildViewById(view,
                                                        id);
                                                if (randomTitleView != null) {
                                                    // The root must be a ConstraintLayout. The nine
                                                    // arguments fill the binding in this order.
                                                    SelectNodeGroupBinding binding = new SelectNodeGroupBinding(
                                                            (ConstraintLayout) view, switchButton, randomLayout,
                                                            imageView, selectView, recyclerView, nameView,
                                                            randomModeView, randomTitleView);
                                                    Intrinsics.checkNotNullParameter(parent, "parent");
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is the id of that view.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }
}
