package com.gardania.browser.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.bean.ReqPayBean;

import lazy.LazyValue;

/**
 * Starts two requests as soon as the view model is built, each showing loading while it runs.
 */
public final class HomeViewModel2 extends BaseViewModel {
    public final LazyValue repo = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.HOME);

    public final MutableLiveData userData = new MutableLiveData();
    public final MutableLiveData payData = new MutableLiveData();
    public final MutableLiveData orderData = new MutableLiveData();
    public final ReqPayBean payBean = new ReqPayBean();
    public final MutableLiveData statusData = new MutableLiveData();

    {
        // Initializers run in textual order, so the LiveData fields and payBean above already
        // exist when this block starts requests. resultHandler and showLoading are set before
        // execute so they apply to this run.
        RequestHandler vipPayTimesHandler = new RequestHandler(this, new RequestVipPayTimes(this, null));
        vipPayTimesHandler.resultHandler = new HandleVipPayTimes(this, null);
        vipPayTimesHandler.showLoading = true;
        vipPayTimesHandler.execute();
        RequestHandler payTypeHandler = new RequestHandler(this, new RequestPayType(this, null));
        payTypeHandler.resultHandler = new HandlePayType(this, null);
        payTypeHandler.showLoading = true;
        payTypeHandler.execute();
    }
}
