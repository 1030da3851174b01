package com.gardania.browser.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.w1_2;

import binding.InviteItemBinding;

import com.bumptech.glide.load.resource.bitmap.z_2;
import com.bumptech.glide.p_2;
import com.google.android.material.datepicker.q_2;
import com.gardania.browser.R$mipmap;
import com.gardania.browser.home.bean.HomeAppModel;
import com.gardania.browser.home.ui.HomeFragment;
import com.noober.background.view.BLFrameLayout;

import imageload.ImageOptions;

import kotlin.coroutines.h_2;

import org.chromium.support_lib_boundary.util.a_2;

import recycler.SimpleRecyclerAdapter;

import java.util.List;

/**
 * Shows home apps followed by an "add" tile. In edit mode each app shows its delete mark, and a
 * tap removes the app.
 */
public final class HomeAppAdapter extends SimpleRecyclerAdapter {
    public static final int initialCount = 0;
    public boolean editMode;
    public final HomeFragment fragment;

    public HomeAppAdapter(HomeFragment homeFragment) {
        h_2.o(homeFragment, "fragment");
        this.fragment = homeFragment;
    }

    @Override // recycler.SimpleRecyclerAdapter
    public final void onBindItem(w1_2 holder, int position, Object obj) {
        HomeAppViewHolder homeAppViewHolder = (HomeAppViewHolder) holder;
        HomeAppModel homeAppModel = (HomeAppModel) obj;
        h_2.o(homeAppViewHolder, "holder");
        InviteItemBinding binding = homeAppViewHolder.binding;
        // A null item is drawn as the add tile.
        if (homeAppModel != null) {
            boolean editing = this.editMode;
            View deleteView = binding.deleteView;
            if (editing) {
                deleteView.setVisibility(0);
            } else {
                // 4 is INVISIBLE, which keeps the mark's space, so tiles do not shift when edit
                // mode toggles. 0 is VISIBLE.
                deleteView.setVisibility(4);
            }
            ((TextView) binding.addAppTitle).setText(homeAppModel.getName());
            ((BLFrameLayout) binding.addAppFrame).setBackgroundResource(0);
            ImageView iconView = (ImageView) binding.addAppIcon;
            p_2 requestManager = com.bumptech.glide.b_2.d(iconView);
            String icon = homeAppModel.getIcon();
            // A null icon leaves the model null. An empty icon picks a built-in image by click
            // URL, and any other value is loaded as given.
            Object model = null;
            if (icon != null) {
                // Built-in fallback icons for apps without an icon URL
                if (icon.length() == 0) {
                    String click = homeAppModel.getClick();
                    model = h_2.c(click, "https://www.youtube.com") ? Integer.valueOf(R$mipmap.ic_youtube) : h_2.c(click, "https://www.facebook.com") ? Integer.valueOf(R$mipmap.ic_facebook) : Integer.valueOf(R$mipmap.ic_launcher_round);
                } else {
                    model = icon;
                }
            }
            ((com.bumptech.glide.n_2) requestManager.n(model).f(R$mipmap.ic_launcher_round))
                    .z(ImageOptions.transformOf(new z_2(a_2.I(10)))).C(iconView);
            ((RelativeLayout) binding.itemLayout).setOnClickListener(new HomeClickListener(0, this, homeAppModel));
        }
        // Resets everything the app branch sets, so a recycled holder shows no leftover title,
        // icon or listener.
        if (homeAppModel == null) {
            binding.deleteView.setVisibility(4);
            ((TextView) binding.addAppTitle).setText("");
            ((ImageView) binding.addAppIcon).setImageResource(0);
            ((BLFrameLayout) binding.addAppFrame).setBackgroundResource(R$mipmap.ic_add);
            ((RelativeLayout) binding.itemLayout).setOnClickListener(new q_2(4, this));
        }
    }

    @Override // recycler.SimpleRecyclerAdapter
    public final int getItemCount(List list) {
        h_2.o(list, "items");
        int size = list.size();
        // One extra slot for the "add" tile while there is room
        return size < 10 ? size + 1 : size;
    }

    @Override // recycler.SimpleRecyclerAdapter
    public final w1_2 onCreateHolder(Context context, ViewGroup viewGroup) {
        h_2.o(viewGroup, "parent");
        return new HomeAppViewHolder(viewGroup);
    }
}
