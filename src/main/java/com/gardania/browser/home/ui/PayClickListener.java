package com.gardania.browser.home.ui;

import android.view.View;

import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.R;
import com.gardania.browser.home.adapter.PayTypeAdapter;
import com.gardania.browser.home.adapter.VipPriceAdapter;
import com.gardania.browser.home.bean.PayTypeBean;
import com.gardania.browser.home.bean.PayVipBean;
import com.gardania.browser.home.vm.HomeViewModel2;
import com.gardania.browser.home.vm.PayRequest;
import com.gardania.browser.home.vm.PayResultHandler;

import java.util.List;

import toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 closes the screen. Any other type builds payBean from the selected price and pay type,
 * then sends the order.
 */
public final class PayClickListener implements View.OnClickListener {
    public final int type;
    public final PayActivity activity;

    public PayClickListener(PayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PayActivity payActivity = this.activity;
                int i = PayActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(payActivity, "this$0");
                payActivity.finish();
                return;
            default:
                PayActivity payActivity2 = this.activity;
                int i2 = PayActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(payActivity2, "this$0");
                // If several items are selected, the last one wins. With none selected, payBean
                // keeps its previous vip_id.
                for (PayVipBean.VipBean vipBean : (List<PayVipBean.VipBean>) (List<?>) payActivity2.getPayMemberPriceAdapter().getItems()) {
                    if (vipBean.isSelect()) {
                        ((HomeViewModel2) payActivity2.getViewModel()).payBean.setVip_id(vipBean.getVip_id());
                    }
                }
                for (PayTypeBean.TypeBean typeBean : (List<PayTypeBean.TypeBean>) (List<?>) payActivity2.getPayListAdapter().getItems()) {
                    if (typeBean.isSelect()) {
                        ((HomeViewModel2) payActivity2.getViewModel()).payBean.setPay_type(typeBean.getValue());
                    }
                }
                // A vip_id of 0 means no plan; a toast is shown and no request is sent.
                if (((HomeViewModel2) payActivity2.getViewModel()).payBean.getVip_id() == 0) {
                    String string = payActivity2.getString(R.string.pay_vip_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtil.show(payActivity2, string);
                } else {
                    HomeViewModel2 payViewModel = (HomeViewModel2) payActivity2.getViewModel();
                    RequestHandler requestHandler = new RequestHandler(payViewModel, new PayRequest(payViewModel));
                    requestHandler.setOnSuccess(new PayResultHandler(payViewModel));
                    requestHandler.setShowLoading(true);
                    requestHandler.start();
                }
                return;
        }
    }
}
