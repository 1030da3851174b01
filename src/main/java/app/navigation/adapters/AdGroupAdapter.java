package app.navigation.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.z_2;
import com.gardania.browser.R;
import com.gardania.browser.network.bean.AdGroup;

import kotlin.text.n_2;

import binding.AdItemBinding;

import base.SimpleRecyclerAdapter;

import image.ImageOptions;

public final class AdGroupAdapter extends SimpleRecyclerAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object any) {
        AdGroupViewHolder viewHolder = (AdGroupViewHolder) holder;
        AdGroup bean = (AdGroup) any;
        // A null item skips binding, so a recycled holder keeps the name and icon it was last
        // bound to.
        if (bean != null) {
            AdItemBinding binding = viewHolder.binding;
            // The name is element 1 of the list N0 returns for the group icon name and "-". Fewer
            // than two entries makes get(1) throw.
            binding.tvName.setText((CharSequence) n_2.N0(bean.getAd_group_icon_name(), new String[]{"-"}, 0, 6).get(1));
            ImageView iv = binding.ivIcon;
            String iconUrl = bean.getAd_group_icon_url();
            // An empty icon URL loads the launcher icon instead, while a null URL throws on
            // length(). Every icon gets the z_2 transformation built with 30.
            Glide.with(iv).load(iconUrl.length() == 0 ? Integer.valueOf(R.mipmap.ic_launcher) : iconUrl)
                    .apply(ImageOptions.ofTransformation(new z_2(30)))
                    .into(iv);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new AdGroupViewHolder(parent);
    }
}
