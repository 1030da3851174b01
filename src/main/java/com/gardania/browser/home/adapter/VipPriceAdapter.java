/*
 * Lists VIP price plans. Each PayVipBean.VipBean fills a VipPriceViewHolder with its name, price
 * and description. Its selection flag is applied to the container and all three text views, so the
 * chosen plan is restyled as one block.
 */
package com.gardania.browser.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.gardania.browser.home.bean.PayVipBean;
import com.noober.background.view.BLConstraintLayout;

import java.text.DecimalFormat;

import binding.VipPriceItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VipPriceAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        VipPriceViewHolder holder2 = (VipPriceViewHolder) holder;
        PayVipBean.VipBean vipBean = (PayVipBean.VipBean) item;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        if (vipBean != null) {
            VipPriceItemBinding binding = holder2.binding;
            ((BLConstraintLayout) binding.containerView).setSelected(vipBean.isSelect());
            TextView timeView = binding.timeView;
            timeView.setSelected(vipBean.isSelect());
            TextView priceView = (TextView) binding.priceView;
            priceView.setSelected(vipBean.isSelect());
            TextView descView = (TextView) binding.descView;
            descView.setSelected(vipBean.isSelect());
            timeView.setText(vipBean.getVip_name());
            // The price gets a "¥" prefix. "0.##" keeps at most two decimals and drops trailing
            // zeros: 30.0 shows "¥30", 12.5 shows "¥12.5" and 9.999 rounds to "¥10". The decimal
            // separator follows the device's default locale.
            StringBuilder append = new StringBuilder().append("¥");
            String format = new DecimalFormat("0.##").format(vipBean.getAmount());
            priceView.setText(append.append(format).toString());
            descView.setText(vipBean.getVip_desc());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Must return VipPriceViewHolder, because onBindViewHolder casts to it.
        return new VipPriceViewHolder(parent);
    }
}
