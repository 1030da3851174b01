/*
 * Binds Ad items into rows with a title, a description and a rounded icon, one
 * NavMoreSecondViewHolder per row, using the item the list library passes to onBindViewHolder for
 * each position.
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

import binding.SettingItemBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class NavMoreSecondAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object any) {
        // onCreateViewHolder only creates NavMoreSecondViewHolder, so this cast matches, while an
        // item that is not an Ad throws ClassCastException on the next line.
        NavMoreSecondViewHolder viewHolder = (NavMoreSecondViewHolder) holder;
        Ad bean = (Ad) any;
        // For a null item nothing is set, so a recycled row keeps its previous title, description
        // and image.
        if (bean != null) {
            SettingItemBinding binding = viewHolder.binding;
            binding.tvTitle.setText(bean.getIcon_name());
            binding.tvDesc.setText(bean.getIcon_desc());
            ImageView iv = binding.ivIcon;
            String fileUrl = bean.getFile_url();
            // An empty file URL loads the launcher icon instead, while a null URL throws on
            // length(). Each icon gets corners rounded by 30.
            Glide.with(iv).load(fileUrl.length() == 0 ? Integer.valueOf(R.mipmap.ic_launcher) : fileUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(iv);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Each call inflates a fresh row layout, and reusing holders across positions is left to
        // RecyclerView.
        return new NavMoreSecondViewHolder(parent);
    }
}
