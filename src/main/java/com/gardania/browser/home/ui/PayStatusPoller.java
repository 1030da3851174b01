/*
 * Polls the payment status by re-posting itself every 5000 ms on the activity's handler, using
 * selectedIndex as the poll counter. Each run starts a PayStatusRequest without a loading
 * indicator. When the counter reaches MAX_RETRY, it shows payStatusDialog(0) if the last known
 * status is false.
 */
package com.gardania.browser.home.ui;

import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.bean.PayStatusBean;
import com.gardania.browser.home.vm.PayViewModel;
import com.gardania.browser.home.vm.PayStatusHandler;
import com.gardania.browser.home.vm.PayStatusRequest;

public final class PayStatusPoller implements Runnable {
    public final PayActivity activity;

    public PayStatusPoller(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PayActivity payActivity = this.activity;
        PayViewModel viewModel = payActivity.getViewModel();
        viewModel.getClass();
        RequestHandler requestHandler = new RequestHandler(viewModel, new PayStatusRequest(viewModel));
        requestHandler.setOnSuccess(new PayStatusHandler(viewModel));
        requestHandler.setShowLoading(false);
        requestHandler.start();
        payActivity.setSelectedIndex(payActivity.getSelectedIndex() + 1);
        // Example: with the counter starting at 0 and MAX_RETRY of 3, runs raise it to 1, 2, 3 and
        // 4. Only the first three repost, and only the third checks the status. A null status
        // skips the dialog.
        if (payActivity.getSelectedIndex() <= payActivity.getMAX_RETRY()) {
            payActivity.getHandler().postDelayed(this, 5000L);
        }
        if (payActivity.getSelectedIndex() == payActivity.getMAX_RETRY()) {
            PayStatusBean payStatusBean = payActivity.getViewModel().statusData.getValue();
            if (payStatusBean == null || payStatusBean.getStatus()) {
                return;
            }
            payActivity.payStatusDialog(0);
        }
    }
}
