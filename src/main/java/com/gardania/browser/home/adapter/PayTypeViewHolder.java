/*
 * Builds one payment-method row. The public constructor inflates pay_list_item without attaching
 * it and passes the view to bind, which looks up the child views and wraps them in a
 * DialogItemBinding. The private constructor then hands the binding's root to
 * RecyclerView.ViewHolder and keeps the binding for the adapter.
 */
package com.gardania.browser.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;

import itembinding.DialogItemBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PayTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * PayTypeAdapter reaches the row's views only through this field.
     */
    public final DialogItemBinding binding;

    public PayTypeViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the root's layout parameters are resolved against it.
        this(bind(parent, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pay_list_item, parent, false)));
    }

    private PayTypeViewHolder(DialogItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Looks up the item's child views; a missing one fails with its resource name.
    private static DialogItemBinding bind(ViewGroup parent, View view) {
        // id is set before each lookup, in the order ivCheck, ivPayIcon, tvPatName. When a lookup
        // fails, id still holds that view's id, so the message names the first view not found.
        int id = R.id.ivCheck;
        BLImageView checkView = ViewBindings.findChildViewById(view, id);
        if (checkView != null) {
            id = R.id.ivPayIcon;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = R.id.tvPatName;
                TextView nameView = ViewBindings.findChildViewById(view, id);
                if (nameView != null) {
                    // The layout's root must be a BLConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    DialogItemBinding binding = new DialogItemBinding((BLConstraintLayout) view, checkView, iconView,
                            nameView, 4);
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
