package app.navigation.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gardania.browser.R;
import com.gardania.browser.network.bean.AdGroup;

import kotlin.text.StringsKt;

import binding.AdItemBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class AdGroupAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object any) {
        AdGroupViewHolder viewHolder = (AdGroupViewHolder) holder;
        AdGroup bean = (AdGroup) any;
        // A null item skips binding, so a recycled holder keeps the name and icon it was last
        // bound to.
        if (bean != null) {
            AdItemBinding binding = viewHolder.binding;
            // The name is the part of the group icon name after its first "-", or the whole name
            // when it has none.
            binding.tvName.setText(StringsKt.substringAfter(bean.getAd_group_icon_name(), "-", bean.getAd_group_icon_name()));
            ImageView iv = binding.ivIcon;
            String iconUrl = bean.getAd_group_icon_url();
            // An empty icon URL loads the launcher icon instead, while a null URL throws on
            // length(). Every icon gets corners rounded by 30.
            Glide.with(iv).load(iconUrl.length() == 0 ? Integer.valueOf(R.mipmap.ic_launcher) : iconUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(iv);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AdGroupViewHolder(parent);
    }
}
