/*
 * Binds Ad items into rows of a RecyclerView. Each row is a SiteViewHolder built from the parent
 * and shows the ad's image, loaded from its file URL, and its name. A tap on a row goes to a
 * HomeClickListener that is given selector 6, this adapter and the ad. The adapter keeps the
 * WebActivity it was built with.
 */
package com.gardania.browser.web;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.gardania.browser.home.adapter.HomeClickListener;
import com.gardania.browser.network.bean.Ad;

import itembinding.DialogItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    public static final int AD_VIEW_TYPE = 0;

    public final WebActivity webActivity;

    public AdAdapter(WebActivity webActivity) {
        Intrinsics.checkNotNullParameter(webActivity, "webActivity");
        this.webActivity = webActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object ad) {
        // These casts hold only because onCreateViewHolder makes nothing but SiteViewHolder rows
        // and the list carries Ad items; any other type throws ClassCastException.
        SiteViewHolder holder1 = (SiteViewHolder) holder;
        Ad item = (Ad) ad;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        // A null item leaves the row's views as they were.
        if (item != null) {
            DialogItemBinding binding = holder1.binding;
            // Glide is bound to the icon view, so a new load for a recycled row replaces that
            // view's earlier request; the image fills the view and is cropped at the centre.
            Glide.with((ImageView) binding.siteIcon).load(item.getFile_url()).centerCrop().into((ImageView) binding.siteIcon);
            ((TextView) binding.siteName).setText(item.getAd_name());
            binding.getRoot().setOnClickListener(new HomeClickListener(6, this, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SiteViewHolder(viewGroup);
    }
}
