/*
 * Handles the two buttons of the payment screen: type 0 closes it, and any other type builds and
 * sends a payment order. The order reads the selected plan and payment method from the two list
 * adapters into the view model's payBean. It then starts a PayRequest whose success goes to
 * PayResultHandler.
 */
package com.gardania.browser.home.ui;

import android.view.View;

import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.R;
import com.gardania.browser.home.adapter.PayTypeAdapter;
import com.gardania.browser.home.adapter.VipPriceAdapter;
import com.gardania.browser.home.bean.PayTypeBean;
import com.gardania.browser.home.bean.PayVipBean;
import com.gardania.browser.home.vm.PayViewModel;
import com.gardania.browser.home.vm.PayRequest;
import com.gardania.browser.home.vm.PayResultHandler;

import java.util.List;

import toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(payActivity, "this$0");
                payActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If several plans are selected, the last one wins. If none is selected, payBean
                // keeps whatever vip_id it already held.
                for (PayVipBean.VipBean vipBean : (List<PayVipBean.VipBean>) (List<?>) activity.getPayMemberPriceAdapter().getItems()) {
                    if (vipBean.isSelect()) {
                        activity.getViewModel().payBean.setVip_id(vipBean.getVip_id());
                    }
                }
                // The payment method follows the same rule: the last selected entry sets pay_type,
                // and no selection leaves it as it was.
                for (PayTypeBean.TypeBean typeBean : (List<PayTypeBean.TypeBean>) (List<?>) activity.getPayListAdapter().getItems()) {
                    if (typeBean.isSelect()) {
                        activity.getViewModel().payBean.setPay_type(typeBean.getValue());
                    }
                }
                // A vip_id of 0 is treated as no plan chosen: a pay_vip_tips toast is shown and no
                // request is sent.
                if (activity.getViewModel().payBean.getVip_id() == 0) {
                    String string = activity.getString(R.string.pay_vip_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtil.show(activity, string);
                } else {
                    PayViewModel payViewModel = activity.getViewModel();
                    RequestHandler requestHandler = new RequestHandler(payViewModel, new PayRequest(payViewModel));
                    // The success handler and the loading flag are set before start(), so they
                    // apply to this request.
                    requestHandler.setOnSuccess(new PayResultHandler(payViewModel));
                    requestHandler.setShowLoading(true);
                    requestHandler.start();
                }
                return;
        }
    }
}
