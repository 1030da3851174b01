package com.gardania.browser.web;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.w1_2;

import com.gardania.browser.home.adapter.HomeClickListener;
import com.gardania.browser.network.bean.Ad;

import itembinding.DialogItemBinding;

import kotlin.coroutines.h_2;

/**
 * Shows Ad items in WebActivity as site rows.
 */
public final class AdAdapter extends recycler.SimpleRecyclerAdapter {
    public static final int AD_VIEW_TYPE = 0;

    public final WebActivity webActivity;

    public AdAdapter(WebActivity webActivity) {
        h_2.o(webActivity, "webActivity");
        this.webActivity = webActivity;
    }

    @Override
    public final void onBindItem(w1_2 holder, int position, Object ad) {
        SiteViewHolder holder1 = (SiteViewHolder) holder;
        Ad item = (Ad) ad;
        h_2.o(holder1, "holder");
        // A null item leaves the row untouched, so a recycled holder keeps the previous ad's icon,
        // name and click listener.
        if (item != null) {
            DialogItemBinding binding = holder1.binding;
            ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.d((ImageView) binding.siteIcon).o(item.getFile_url()).b()).C((ImageView) binding.siteIcon);
            ((TextView) binding.siteName).setText(item.getAd_name());
            // Action 6 of HomeClickListener, with this adapter and the ad passed along.
            binding.getRoot().setOnClickListener(new HomeClickListener(6, this, item));
        }
    }

    @Override
    public final w1_2 onCreateItemViewHolder(Context context, ViewGroup viewGroup) {
        h_2.o(viewGroup, "parent");
        // Every row uses the same holder type regardless of view type.
        return new SiteViewHolder(viewGroup);
    }
}
