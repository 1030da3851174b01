package app.navigation.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.gardania.browser.network.bean.AdGroup;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import kotlin.text.n_2;

import kotlinx.coroutines.a0_2;

import base.SimpleRecyclerAdapter;

public final class NavTabAdapter extends SimpleRecyclerAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object any) {
        NavTabViewHolder viewHolder = (NavTabViewHolder) holder;
        AdGroup bean = (AdGroup) any;
        if (bean != null) {
            BLTextView tab = (BLTextView) viewHolder.binding.label;
            tab.setSelected(bean.isSelect());
            // The label is element 1 of the list N0 returns for the name and "-". That list needs
            // at least two entries, or get(1) throws.
            tab.setText((CharSequence) n_2.N0(bean.getAd_group_icon_name(), new String[]{"-"}, 0, 6).get(1));

            // Only the first and last tabs get rounded corners.
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            // With a single tab, position 0 matches first, so that tab gets only the first
            // branch's corners.
            if (position == 0) {
                builder.setCornersRadius(0f, 0f,
                        tab.getResources().getDimension(R.dimen.dp_10), tab.getResources().getDimension(R.dimen.dp_10));
            } else if (position == items.size() - 1) {
                builder.setCornersRadius(tab.getResources().getDimension(R.dimen.dp_10), tab.getResources().getDimension(R.dimen.dp_10),
                        0f, 0f);
            } else {
                builder.setCornersRadius(0f, 0f, 0f, 0f);
            }
            builder.setSelectedTextColor(a0_2.f0(R.color.tv_color_white));
            builder.setUnSelectedTextColor(a0_2.f0(R.color.tv_color_1));

            // The gradient depends on tab.isSelected(), which is set from bean.isSelect() above.
            // setSelected must stay before this call.
            builder.setGradientColor(
                    a0_2.f0(tab.isSelected() ? R.color.btn_bg_gradient_start : R.color.transparent),
                    a0_2.f0(tab.isSelected() ? R.color.btn_bg_gradient_end : R.color.transparent)
            );
            builder.setGradientAngle(0);

            // A fresh drawable is built on every bind, so a recycled tab never keeps corners or
            // colors from an earlier position.
            tab.setBackground(builder.build());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new NavTabViewHolder(parent);
    }
}
