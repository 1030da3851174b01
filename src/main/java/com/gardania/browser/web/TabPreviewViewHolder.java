/*
 * Holds a tab preview row's binding and its adapter. It wires click listeners once at creation:
 * the close button closes the tab and the whole row selects it. Positions are resolved at click
 * time, so a recycled holder stays correct.
 */
package com.gardania.browser.web;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.VipPriceItemBinding;

public final class TabPreviewViewHolder extends RecyclerView.ViewHolder {
    public final TabPreviewAdapter adapter;
    public final VipPriceItemBinding binding;

    public TabPreviewViewHolder(TabPreviewAdapter tabPreviewAdapter, VipPriceItemBinding vipPriceItemBinding) {
        super(vipPriceItemBinding.root);
        this.adapter = tabPreviewAdapter;
        this.binding = vipPriceItemBinding;
        ((ImageView) vipPriceItemBinding.btnClose).setOnClickListener(new TabPreviewClickListener(tabPreviewAdapter, this, 1));
        vipPriceItemBinding.root.setOnClickListener(new TabPreviewClickListener(tabPreviewAdapter, this, 0));
    }
}
