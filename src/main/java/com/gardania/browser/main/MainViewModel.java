/*
 * Keeps the main screen's version info, splash ad and invite-bind results in LiveData. repo is
 * built lazily from LIFE_0 on first use. Building an instance can also trigger the shared
 * AppViewModel's login check.
 */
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

    public final MutableLiveData<VersionInfoBean> versionInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Ad> splashAdLiveData = new MutableLiveData<>();
    /**
     * Declared as a raw MutableLiveData, so a value of any type can be posted to it.
     */
    public final MutableLiveData inviteBindLiveData = new MutableLiveData();

    {
        // AppViewModel is refreshed when this view model is built, and only when AppHelper.isLogin() is true.
        if (AppHelper.isLogin()) {
            AppViewModelHolder.getAppViewModel().checkLoginState();
        }
    }
}
