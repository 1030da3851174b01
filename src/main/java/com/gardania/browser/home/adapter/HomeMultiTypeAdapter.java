/*
 * Binds one of five kinds of list row, chosen once by the constructor's mode value: 0 shows
 * pay-member entries, 1 avatar choices, 2 setting rows, 3 ranked ad entries and any other value
 * unranked ad entries. onCreateViewHolder and onBindViewHolder switch on the same field, so the
 * holder class created in one is the class the other casts to. Items arrive as Object and are cast
 * per mode, so every item in one instance must have that mode's type. A null item returns before
 * touching the holder.
 */
package com.gardania.browser.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gardania.browser.R;
import com.gardania.browser.mine.bean.AvatarBean;
import com.gardania.browser.mine.bean.SettingBean;
import com.gardania.browser.network.bean.Ad;
import com.noober.background.view.BLImageView;

import binding.AdItemBinding;
import binding.NavMoreItemBinding;
import binding.SettingItemBinding;
import app.list.AvatarDialogHolder;
import app.list.SettingListHolder;
import app.navigation.adapters.NavMoreItemViewHolder;
import app.navigation.adapters.NavMoreThirdViewHolder;
import itembinding.DialogItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMultiTypeAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Final, so one instance never mixes modes; a holder built for one mode never reaches another
     * mode's cast.
     */
    public final int viewType;

    public HomeMultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Switches on the field rather than on a per-item type, so all rows in one list share one
        // layout.
        switch (viewType) {
            case 0:
                VipMemberViewHolder holder2 = (VipMemberViewHolder) holder;
                // Mode 0 items are Strings, but only the null check reads them; the title comes
                // from the resource array by position.
                String bean = (String) item;
                Intrinsics.checkNotNullParameter(holder2, "holder");
                if (bean != null) {
                    AdItemBinding adItemBinding = holder2.binding;
                    TextView textView = adItemBinding.titleView;
                    // Indexed by adapter position, so the list may hold no more items than the
                    // pay_member array has entries. For example, a four-entry array with five
                    // items throws ArrayIndexOutOfBoundsException at position 4.
                    String[] stringArray = getContext().getResources().getStringArray(R.array.pay_member);
                    textView.setText(stringArray[position]);

                    ImageView imageView = adItemBinding.iconView;
                    RequestManager dappRequestManager = Glide.with(imageView);
                    Integer resourceId;
                    // Positions 1, 2 and 3 pick icons 2, 3 and 4. Position 0 and every position
                    // above 3 fall back to icon 1, so position 5 shows ic_pay_member_1.
                    if (position != 0) {
                        if (position == 1) {
                            resourceId = R.mipmap.ic_pay_member_2;
                        } else if (position == 2) {
                            resourceId = R.mipmap.ic_pay_member_3;
                        } else if (position == 3) {
                            resourceId = R.mipmap.ic_pay_member_4;
                        } else {
                            resourceId = R.mipmap.ic_pay_member_1;
                        }
                    } else {
                        resourceId = R.mipmap.ic_pay_member_1;
                    }
                    // Loads the resource with the rounded corners used for every icon here.
                    dappRequestManager.load(resourceId).apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(imageView);
                    return;
                }
                return;
            case 1:
                AvatarDialogHolder holder3 = (AvatarDialogHolder) holder;
                AvatarBean bean2 = (AvatarBean) item;
                Intrinsics.checkNotNullParameter(holder3, "holder");
                if (bean2 != null) {
                    DialogItemBinding dialogItemBinding = holder3.binding;
                    ((TextView) dialogItemBinding.titleView).setText(bean2.getTitle());
                    ImageView iconView = (ImageView) dialogItemBinding.iconView;
                    // The icon depends on row order, not on the bean. Position 0 and positions
                    // above 3 keep the launcher icon, and positions 1 to 3 each get one fixed
                    // avatar.
                    int idd = R.mipmap.ic_launcher;
                    if (position != 0) {
                        if (position == 1) {
                            idd = R.mipmap.app_avatar_douyin;
                        } else if (position == 2) {
                            idd = R.mipmap.app_avatar_reader;
                        } else if (position == 3) {
                            idd = R.mipmap.app_avatar_email;
                        }
                    }

                    iconView.setImageResource(idd);
                    ((BLImageView) dialogItemBinding.checkView).setSelected(bean2.isSelect());
                    return;
                }
                return;
            case 2:
                SettingListHolder holder4 = (SettingListHolder) holder;
                SettingBean bean3 = (SettingBean) item;
                Intrinsics.checkNotNullParameter(holder4, "holder");
                if (bean3 != null) {
                    SettingItemBinding settingItemBinding = holder4.binding;
                    settingItemBinding.titleView.setText(bean3.getTitle());
                    settingItemBinding.valueView.setText(bean3.getValue());
                    // An empty value hides the view and
                    // frees its space. A null value throws on length().
                    settingItemBinding.valueView.setVisibility(bean3.getValue().length() == 0 ? View.GONE : View.VISIBLE);
                    return;
                }
                return;
            case 3:
                NavMoreItemViewHolder navMoreItemViewHolder = (NavMoreItemViewHolder) holder;
                Ad ad = (Ad) item;
                Intrinsics.checkNotNullParameter(navMoreItemViewHolder, "holder");
                if (ad != null) {
                    NavMoreItemBinding binding = navMoreItemViewHolder.binding;
                    // Rank is one-based: position 0 shows "1".
                    binding.rankView.setText(String.valueOf(position + 1));
                    TextView textView = binding.rankView;
                    // Only positions 0, 1 and 2 (ranks 1 to 3) mark the rank view selected. From
                    // position 3 (rank 4) on it is unselected.
                    boolean isTop = true;
                    if (position > 2) {
                        isTop = false;
                    }
                    textView.setSelected(isTop);
                    binding.nameView.setText(ad.getIcon_name());
                    binding.descView.setText(ad.getIcon_desc());
                    RequestManager dappRequestManager = Glide.with(binding.iconView);
                    String file_url = ad.getFile_url();
                    // An empty file URL loads the launcher icon instead, while a null URL throws
                    // on length(). Either source gets a corner radius of 30 pixels.
                    dappRequestManager.load(file_url.length() == 0 ? Integer.valueOf(R.mipmap.ic_launcher) : file_url).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(binding.iconView);
                    return;
                }
                return;
            default:
                // Covers every mode other than 0 to 3. It binds the same ad fields as mode 3 but
                // sets no rank.
                NavMoreThirdViewHolder navMoreThirdViewHolder = (NavMoreThirdViewHolder) holder;
                Ad ad2 = (Ad) item;
                Intrinsics.checkNotNullParameter(navMoreThirdViewHolder, "holder");
                if (ad2 != null) {
                    NavMoreItemBinding binding2 = navMoreThirdViewHolder.binding;
                    binding2.nameView.setText(ad2.getIcon_name());
                    binding2.descView.setText(ad2.getIcon_desc());
                    RequestManager dappRequestManager2 = Glide.with(binding2.iconView);
                    String file_url2 = ad2.getFile_url();
                    // Same empty-URL fallback and corner rounding as mode 3.
                    dappRequestManager2.load(file_url2.length() == 0 ? Integer.valueOf(R.mipmap.ic_launcher) : file_url2).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(binding2.iconView);
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Each case must create the class its bind case casts to. The per-item viewType parameter
        // is not read.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new VipMemberViewHolder(parent);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new AvatarDialogHolder(parent);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new SettingListHolder(parent);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new NavMoreItemViewHolder(parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new NavMoreThirdViewHolder(parent);
        }
    }
}
