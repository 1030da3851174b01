package com.gardania.browser.navigation.ui;

import com.bumptech.glide.load.resource.bitmap.z_2;
import com.gardania.browser.network.bean.Ad;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public final class AdBannerAdapter extends BannerImageAdapter<Ad> {
    public final NavigationFragment fragment;

    public AdBannerAdapter(List<Ad> datas, NavigationFragment navigationFragment) {
        super(datas);
        this.fragment = navigationFragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, Ad data, int position, int size) {
        // A null ad or holder leaves the slot unbound.
        if (data == null || holder == null) {
            return;
        }
        com.bumptech.glide.b_2.d(holder.imageView).o(data.getFile_url()).z(b1.d_2.y(new z_2(org.chromium.support_lib_boundary.util.a_2.I(10)))).C(holder.imageView);
        // The listener is set again on every bind, so a reused holder opens the ad it now shows
        // and not an earlier one.
        holder.imageView.setOnClickListener(new com.gardania.browser.home.adapter.HomeClickListener(5, fragment, data));
    }
}
