/*
 * Binds Ad items into rows that show an icon name and a rounded icon image, one AdViewHolder per
 * row. The list library calls onCreateViewHolder to make each holder and then onBindViewHolder
 * with the item at a position, and both are cast to their expected types.
 */
package app.navigation.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gardania.browser.R;
import com.gardania.browser.network.bean.Ad;

import binding.AdItemBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class AdAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object any) {
        // The cast holds because onCreateViewHolder only returns AdViewHolder, while an item that
        // is not an Ad throws ClassCastException on the next line.
        AdViewHolder viewHolder = (AdViewHolder) holder;
        Ad bean = (Ad) any;
        // A null item sets nothing, so a reused holder keeps showing whatever it was last bound
        // to.
        if (bean != null) {
            AdItemBinding binding = viewHolder.binding;
            binding.tvName.setText(bean.getIcon_name());
            ImageView iv = binding.ivIcon;
            String fileUrl = bean.getFile_url();
            // An empty file URL falls back to the launcher icon resource, while a null URL would
            // throw on length(). Every icon gets the same corners rounded by 30.
            Glide.with(iv).load(fileUrl.length() == 0 ? Integer.valueOf(R.mipmap.ic_launcher) : fileUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(iv);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AdViewHolder(parent);
    }
}
