/*
 * Binds AdGroup items into a strip of selectable text tabs and rebuilds each tab's background
 * drawable on every bind. Selection comes from the item, corner rounding from the tab's position
 * in the list, and colors from the selection state.
 */
package app.navigation.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.gardania.browser.network.bean.AdGroup;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import kotlin.text.StringsKt;

import com.gardania.browser.ext.AppResources;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class NavTabAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object any) {
        NavTabViewHolder viewHolder = (NavTabViewHolder) holder;
        AdGroup bean = (AdGroup) any;
        if (bean != null) {
            BLTextView tab = (BLTextView) viewHolder.binding.label;
            // Selection is set before the builder runs because the gradient below reads it back
            // from the tab.
            tab.setSelected(bean.isSelect());
            // The label is the part of the name after its first "-", or the whole name when it
            // has none.
            tab.setText(StringsKt.substringAfter(bean.getAd_group_icon_name(), "-", bean.getAd_group_icon_name()));

            // Only the first and last tabs get rounded corners.
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            // A one-item list takes this branch, since position 0 is also the last and is tested
            // first.
            if (position == 0) {
                builder.setCornersRadius(0f, 0f,
                        tab.getResources().getDimension(R.dimen.dp_10), tab.getResources().getDimension(R.dimen.dp_10));
            } else if (position == getItems().size() - 1) {
                // The radii mirror the first tab's, with dp_10 on the first pair and 0 on the
                // second.
                builder.setCornersRadius(tab.getResources().getDimension(R.dimen.dp_10), tab.getResources().getDimension(R.dimen.dp_10),
                        0f, 0f);
            } else {
                builder.setCornersRadius(0f, 0f, 0f, 0f);
            }
            builder.setSelectedTextColor(AppResources.getColor(R.color.tv_color_white));
            builder.setUnSelectedTextColor(AppResources.getColor(R.color.tv_color_1));

            // A selected tab gets the btn_bg_gradient_start to btn_bg_gradient_end gradient, while
            // an unselected one gets transparent at both ends.
            builder.setGradientColor(
                    AppResources.getColor(tab.isSelected() ? R.color.btn_bg_gradient_start : R.color.transparent),
                    AppResources.getColor(tab.isSelected() ? R.color.btn_bg_gradient_end : R.color.transparent)
            );
            builder.setGradientAngle(0);

            // Corners depend on the list size at bind time, so a tab keeps them until it is bound
            // again, even if items are added after it.
            tab.setBackground(builder.build());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new NavTabViewHolder(parent);
    }
}
