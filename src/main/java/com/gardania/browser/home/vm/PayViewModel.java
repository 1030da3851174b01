/*
 * Holds the pay screen's state in LiveData fields and starts two requests as soon as an instance
 * is built, each through a RequestHandler with the loading indicator on. One request is built by
 * PayVipRequest and handled by PayVipResultHandler on success; the other is built by
 * PayTypeRequest and handled by PayTypeResultHandler. Each request and result handler object is
 * given this view model.
 */
package com.gardania.browser.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.bean.PayBean;
import com.gardania.browser.home.bean.PayStatusBean;
import com.gardania.browser.home.bean.PayTypeBean;
import com.gardania.browser.home.bean.PayVipBean;
import com.gardania.browser.home.bean.ReqPayBean;
import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PayViewModel extends BaseViewModel {
    /**
     * LazyKt.lazy defers building the ApiRepository until the first getValue call, and then reuses
     * that instance.
     */
    public final Lazy<ApiRepository> repo = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());

    public final MutableLiveData<PayVipBean> userData = new MutableLiveData<>();
    public final MutableLiveData<PayTypeBean> payData = new MutableLiveData<>();
    public final MutableLiveData<PayBean> orderData = new MutableLiveData<>();
    public final ReqPayBean payBean = new ReqPayBean();
    public final MutableLiveData<PayStatusBean> statusData = new MutableLiveData<>();

    {
        // Initializers run in textual order, so the LiveData fields and payBean above already
        // exist when this block starts requests. onSuccess and showLoading are set before
        // start so they apply to this run.
        RequestHandler vipPayTimesHandler = new RequestHandler(this, new PayVipRequest(this));
        vipPayTimesHandler.setOnSuccess(new PayVipResultHandler(this));
        vipPayTimesHandler.setShowLoading(true);
        vipPayTimesHandler.start();
        RequestHandler payTypeHandler = new RequestHandler(this, new PayTypeRequest(this));
        payTypeHandler.setOnSuccess(new PayTypeResultHandler(this));
        payTypeHandler.setShowLoading(true);
        payTypeHandler.start();
    }
}
