/*
 * A RecyclerView adapter that draws the home screen's app tiles followed by an add tile.
 * getItemCount reserves one slot beyond the list while the list holds fewer than 10 apps, and
 * onBindViewHolder draws any null item as that add tile. App tiles get a HomeClickListener of kind
 * 0, which reads editMode to either remove the app or open it. The add tile opens
 * HomeAddSiteDialog.
 */
package com.gardania.browser.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.InviteItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.gardania.browser.R;
import com.gardania.browser.home.bean.HomeAppModel;
import com.gardania.browser.home.ui.HomeAddSiteDialog;
import com.gardania.browser.home.ui.HomeFragment;
import com.noober.background.view.BLFrameLayout;
import com.lxj.xpopup.XPopup;

import kotlin.jvm.internal.Intrinsics;

import com.gardania.browser.ext.AppHelper;

import java.util.List;

public final class HomeAppAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    public static final int initialCount = 0;
    /**
     * Read on every bind and on every tile tap. Setting it redraws nothing, so rows must be
     * rebound before the delete marks change.
     */
    public boolean editMode;
    public final HomeFragment fragment;

    public HomeAppAdapter(HomeFragment homeFragment) {
        Intrinsics.checkNotNullParameter(homeFragment, "fragment");
        this.fragment = homeFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object obj) {
        HomeAppViewHolder homeAppViewHolder = (HomeAppViewHolder) holder;
        HomeAppModel homeAppModel = (HomeAppModel) obj;
        Intrinsics.checkNotNullParameter(homeAppViewHolder, "holder");
        InviteItemBinding binding = homeAppViewHolder.binding;
        // Both branches set the delete mark, title, icon and click listener, because one recycled
        // holder can show an app tile and later the add tile.
        if (homeAppModel != null) {
            boolean editing = this.editMode;
            View deleteView = binding.deleteView;
            if (editing) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the mark's space, so tiles do not shift when edit
                // mode toggles.
                deleteView.setVisibility(View.INVISIBLE);
            }
            ((TextView) binding.addAppTitle).setText(homeAppModel.getName());
            ((BLFrameLayout) binding.addAppFrame).setBackgroundResource(0);
            ImageView iconView = (ImageView) binding.addAppIcon;
            RequestManager requestManager = Glide.with(iconView);
            String icon = homeAppModel.getIcon();
            // Icon choice: a null icon leaves the model null, an empty icon picks a built-in
            // resource from the click URL, and any other string is handed to Glide as is.
            Object model = null;
            if (icon != null) {
                // Built-in fallback icons for apps without an icon URL
                if (icon.length() == 0) {
                    String click = homeAppModel.getClick();
                    model = Intrinsics.areEqual(click, "https://www.youtube.com") ? Integer.valueOf(R.mipmap.ic_youtube) : Intrinsics.areEqual(click, "https://www.facebook.com") ? Integer.valueOf(R.mipmap.ic_facebook) : Integer.valueOf(R.mipmap.ic_launcher_round);
                } else {
                    model = icon;
                }
            }
            // Failed loads show ic_launcher_round. Corners are rounded by 10 dp, converted to
            // pixels with AppHelper.dp2px.
            requestManager.load(model).error(R.mipmap.ic_launcher_round)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(AppHelper.dp2px(10)))).into(iconView);
            ((RelativeLayout) binding.itemLayout).setOnClickListener(new HomeClickListener(0, this, homeAppModel));
        }
        // A null item is the add tile. Its delete mark stays hidden and its title and icon image
        // are cleared, so a recycled app tile leaves nothing behind.
        if (homeAppModel == null) {
            binding.deleteView.setVisibility(View.INVISIBLE);
            ((TextView) binding.addAppTitle).setText("");
            ((ImageView) binding.addAppIcon).setImageResource(0);
            ((BLFrameLayout) binding.addAppFrame).setBackgroundResource(R.mipmap.ic_add);
            // The add tile opens the add-site dialog.
            ((RelativeLayout) binding.itemLayout).setOnClickListener(v -> new XPopup.Builder(fragment.requireActivity())
                    .asCustom(new HomeAddSiteDialog(fragment.requireActivity(), fragment.getViewModel())).show());
        }
    }

    @Override
    public final int getItemCount(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Example: 9 apps give 10 slots including the add tile, 10 apps give 10 slots and no add
        // tile, and 12 apps give 12.
        int size = list.size();
        // One extra slot for the "add" tile while there is room
        return size < 10 ? size + 1 : size;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so app tiles and the add tile share one layout.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new HomeAppViewHolder(viewGroup);
    }
}
