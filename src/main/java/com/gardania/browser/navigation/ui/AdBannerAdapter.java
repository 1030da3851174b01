/*
 * Binds each Ad in a banner to its image view. Glide loads the ad's file URL with rounded corners,
 * and a tap on the image goes to a HomeClickListener built with 5, the fragment and the ad.
 */
package com.gardania.browser.navigation.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gardania.browser.network.bean.Ad;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;
import com.gardania.browser.ext.AppHelper;

public final class AdBannerAdapter extends BannerImageAdapter<Ad> {
    public final NavigationFragment fragment;

    public AdBannerAdapter(List<Ad> datas, NavigationFragment navigationFragment) {
        super(datas);
        this.fragment = navigationFragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, Ad data, int position, int size) {
        // A null ad or holder leaves the view unbound rather than failing.
        if (data == null || holder == null) {
            return;
        }
        // AppHelper.dp2px turns 10 dp into the pixel radius that RoundedCorners needs.
        Glide.with(holder.imageView).load(data.getFile_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(AppHelper.dp2px(10)))).into(holder.imageView);
        holder.imageView.setOnClickListener(new com.gardania.browser.home.adapter.HomeClickListener(5, fragment, data));
    }
}
