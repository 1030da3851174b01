/*
 * Builds one pay-member row for HomeMultiTypeAdapter's mode 0. It inflates
 * pay_vip_member_list_item without attaching it, then bind looks up the icon and title views and
 * wraps them with the root in an AdItemBinding.
 */
package com.gardania.browser.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import binding.AdItemBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class VipMemberViewHolder extends RecyclerView.ViewHolder {
    /**
     * HomeMultiTypeAdapter sets the title text and loads the icon through this field.
     */
    public final AdItemBinding binding;

    public VipMemberViewHolder(ViewGroup parent) {
        this(parent, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pay_vip_member_list_item, parent, false));
    }

    private VipMemberViewHolder(ViewGroup parent, View view) {
        super(view);
        binding = bind(parent, view);
    }

    // Looks up the item's child views; a missing one fails with its resource name.
    private static AdItemBinding bind(ViewGroup parent, View view) {
        // Looks up ivIcon and then tvTitle. id keeps the failing id for the error message.
        int id = R.id.ivIcon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                AdItemBinding binding = new AdItemBinding((ConstraintLayout) view, iconView, titleView, 2);
                Intrinsics.checkNotNullParameter(parent, "parent");
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
