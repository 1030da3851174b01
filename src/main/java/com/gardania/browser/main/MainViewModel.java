package com.gardania.browser.main;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.home.vm.ViewModelFactory;

import com.gardania.browser.network.bean.Ad;
import com.gardania.browser.network.bean.VersionInfoBean;
import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.gardania.browser.ext.AppHelper;

public final class MainViewModel extends BaseViewModel {
    public final Lazy<ApiRepository> repo = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());

    public final MutableLiveData<VersionInfoBean> liveA = new MutableLiveData<>();
    /**
     * liveB and liveD are the same objects as liveA and liveC, so a value set through either name
     * reaches the same observers.
     */
    public final MutableLiveData<VersionInfoBean> liveB = liveA;
    public final MutableLiveData<Ad> liveC = new MutableLiveData<>();
    public final MutableLiveData<Ad> liveD = liveC;
    public final MutableLiveData liveE = new MutableLiveData();

    {
        // AppViewModel is refreshed when this view model is built, and only when AppHelper.isLogin() is true.
        if (AppHelper.isLogin()) {
            AppViewModelHolder.getAppViewModel().checkLoginState();
        }
    }
}
