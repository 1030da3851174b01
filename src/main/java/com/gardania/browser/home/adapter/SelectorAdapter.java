/*
 * Renders selectable server rows in a RecyclerView: each row shows a display name, a colored
 * latency label and a selected indicator. Full binds go through bindItem. Partial binds read
 * Bundle payloads and refresh only the indicator or the latency view. Both paths end in showDelay,
 * which picks the color and text from the delay value and from guestMode.
 */
package com.gardania.browser.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemSelectorBinding;
import com.gardania.browser.R;
import com.gardania.browser.home.bean.SelectorModel;
import com.gardania.browser.home.bean.SelectorUtils;
import com.gardania.browser.v2ray.dto.ProfileItem;
import com.noober.background.view.BLTextView;
import com.chad.library.adapter4.BaseDifferAdapter;

import java.util.List;

import com.gardania.browser.ext.AppResources;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items are SelectorModel objects. Both bind methods cast the holder to SelectNodeChildViewHolder,
 * so onCreateViewHolder must keep creating that type.
 */
public final class SelectorAdapter extends BaseDifferAdapter<SelectorModel, RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor. It sets the selected state of the name view and chooses which
     * rule blanks the delay text in showDelay.
     */
    public final boolean guestMode;

    public SelectorAdapter(boolean guestMode) {
        super(new SelectorDiffCallback(1));
        this.guestMode = guestMode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, SelectorModel item) {
        bindItem((SelectNodeChildViewHolder) holder, item);
    }

    /**
     * With no payloads, the row is fully rebound from the adapter's own list at position, not from
     * the item argument. Otherwise each Bundle payload is read key by key. The keys "isSelected"
     * and "delay" are written back into the stored model, and only the matching view is refreshed.
     * Other keys and non-Bundle payloads are ignored.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, SelectorModel item, List payloads) {
        SelectNodeChildViewHolder holder = (SelectNodeChildViewHolder) viewHolder;
        SelectorModel selectorModel = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            bindItem(holder, getItems().get(position));
            return;
        }
        SelectorModel currentModel = getItems().get(position);
        for (Object payload : payloads) {
            if (payload instanceof Bundle) {
                Bundle bundle = (Bundle) payload;
                for (String key : bundle.keySet()) {
                    if (Intrinsics.areEqual(key, "isSelected")) {
                        currentModel.setSelected(bundle.getBoolean("isSelected"));
                        holder.binding.selectedIndicator.setSelected(currentModel.isSelected());
                    } else if (Intrinsics.areEqual(key, "delay")) {
                        currentModel.setDelay(bundle.getLong("delay"));
                        BLTextView delayView = holder.binding.tvDelay;
                        Intrinsics.checkNotNullExpressionValue(delayView, "tvDelay");
                        showDelay(delayView, currentModel.getDelay());
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SelectNodeChildViewHolder(parent);
    }

    /**
     * The text is first set to the delay in milliseconds, then a color is picked: 1 to 150 is
     * green, 151 to 499 is yellow, and everything else is red. Only the red branch rewrites the
     * text. A delay of 0 becomes empty, and a delay below 0 or above 500 becomes the
     * select_node_delay string, so exactly 500 stays "500ms". In guest mode the text is also
     * blanked when SelectorUtils.onlyCanUseGuest() is true. Examples: 80 gives green "80ms", 320
     * gives yellow "320ms", and -1 gives red hint text unless guest mode blanks it.
     */
    public final void showDelay(BLTextView delayView, long delay) {
        delayView.setText(delay + "ms");
        boolean showHint = false;
        if (1 <= delay && delay < 151) {
            delayView.setTextColor(AppResources.getColor(R.color.delay_green));
            return;
        }
        boolean isMedium = true;
        if (151 > delay || delay >= 500) {
            isMedium = false;
        }
        if (isMedium) {
            delayView.setTextColor(AppResources.getColor(R.color.delay_yellow));
            return;
        }
        delayView.setTextColor(AppResources.getColor(R.color.delay_red));
        if (!this.guestMode) {
            if (delay == 0) {
                delayView.setText("");
                return;
            }
            if (delay < 0 || delay > 500) {
                showHint = true;
            }
            delayView.setText(showHint ? AppResources.getString(R.string.select_node_delay) : delay + "ms");
            return;
        }
        SelectorUtils selectorUtils = SelectorUtils.INSTANCE;
        if (selectorUtils.onlyCanUseGuest() || delay == 0) {
            delayView.setText("");
            return;
        }
        if (delay < 0 || delay > 500) {
            showHint = true;
        }
        delayView.setText(showHint ? AppResources.getString(R.string.select_node_delay) : delay + "ms");
    }

    /**
     * A null model leaves the row's views untouched. When the model has no profile, the name comes
     * from getShowName(null).
     */
    public final void bindItem(SelectNodeChildViewHolder holder, SelectorModel selectorModel) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (selectorModel == null) {
            return;
        }
        ItemSelectorBinding itemSelectorBinding = holder.binding;
        TextView textView = itemSelectorBinding.tvName;
        SelectorUtils selectorUtils = SelectorUtils.INSTANCE;
        ProfileItem profile = selectorModel.getProfile();
        textView.setText(selectorUtils.getShowName(profile != null ? profile.getRemarks() : null));
        itemSelectorBinding.tvName.setSelected(this.guestMode);
        BLTextView delayView = itemSelectorBinding.tvDelay;
        Intrinsics.checkNotNullExpressionValue(delayView, "tvDelay");
        showDelay(delayView, selectorModel.getDelay());
        itemSelectorBinding.selectedIndicator.setSelected(selectorModel.isSelected());
    }
}
