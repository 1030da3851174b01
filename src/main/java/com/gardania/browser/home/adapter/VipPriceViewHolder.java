/*
 * Builds one price-plan row for VipPriceAdapter. It inflates pay_member_price_list_item without
 * attaching it, then bind finds the description, price and time views. It wraps them in a
 * VipPriceItemBinding whose root also serves as the selectable container.
 */
package com.gardania.browser.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.noober.background.view.BLConstraintLayout;

import binding.VipPriceItemBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class VipPriceViewHolder extends RecyclerView.ViewHolder {
    /**
     * VipPriceAdapter sets texts and the selected state through this field.
     */
    public final VipPriceItemBinding binding;

    public VipPriceViewHolder(ViewGroup parent) {
        this(parent, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pay_member_price_list_item, parent, false));
    }

    private VipPriceViewHolder(ViewGroup parent, View view) {
        super(view);
        binding = bind(parent, view);
    }

    // Looks up the item's child views; a missing one fails with its resource name.
    private static VipPriceItemBinding bind(ViewGroup parent, View view) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException before any missing child is reported.
        BLConstraintLayout rootLayout = (BLConstraintLayout) view;
        // Lookups run in the order tvPatDesc, tvPatPrice, tvPatTime. id keeps the failing id for
        // the error message.
        int id = R.id.tvPatDesc;
        TextView descView = ViewBindings.findChildViewById(view, id);
        if (descView != null) {
            id = R.id.tvPatPrice;
            TextView priceView = ViewBindings.findChildViewById(view, id);
            if (priceView != null) {
                id = R.id.tvPatTime;
                TextView timeView = ViewBindings.findChildViewById(view, id);
                if (timeView != null) {
                    // The root is passed twice, as the binding's root and as the container that
                    // VipPriceAdapter marks selected.
                    VipPriceItemBinding binding = new VipPriceItemBinding(rootLayout, rootLayout, descView, priceView,
                            timeView, 1);
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
