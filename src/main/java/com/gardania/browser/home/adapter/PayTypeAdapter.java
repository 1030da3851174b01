/*
 * Shows payment methods. Each item is a PayTypeBean.TypeBean bound into a PayTypeViewHolder: its
 * value picks the icon, its label becomes the title, and its selection flag is applied to both the
 * title and the check view.
 */
package com.gardania.browser.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.gardania.browser.R;
import com.gardania.browser.home.bean.PayTypeBean;
import com.noober.background.view.BLImageView;

import itembinding.DialogItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PayTypeAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        PayTypeViewHolder viewHolder = (PayTypeViewHolder) holder;
        PayTypeBean.TypeBean typeBean = (PayTypeBean.TypeBean) item;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (typeBean != null) {
            DialogItemBinding binding = viewHolder.binding;
            ImageView iconView = (ImageView) binding.iconView;
            // Only value 2 switches to the WeChat icon. Value 1 and any other value keep the
            // Alipay icon, so value 7 shows Alipay.
            int idd = R.mipmap.ic_pay_ali;
            int value = typeBean.getValue();
            if (value != 1 && value == 2) {
                idd = R.mipmap.ic_pay_wechat;
            }

            iconView.setImageResource(idd);
            TextView titleView = (TextView) binding.titleView;
            titleView.setText(typeBean.getLabel());
            // Title and check view both follow isSelect, so a selection change restyles both.
            titleView.setSelected(typeBean.isSelect());
            ((BLImageView) binding.checkView).setSelected(typeBean.isSelect());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Must return PayTypeViewHolder, because onBindViewHolder casts to it.
        return new PayTypeViewHolder(parent);
    }
}
