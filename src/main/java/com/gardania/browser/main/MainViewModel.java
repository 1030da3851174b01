package com.gardania.browser.main;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.home.vm.ViewModelFactory;

import com.gardania.browser.network.bean.Ad;
import com.gardania.browser.network.bean.VersionInfoBean;
import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;

public final class MainViewModel extends BaseViewModel {
    public final Lazy<ApiRepository> repo = (Lazy) org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.Companion.getLIFE_0());

    public final MutableLiveData<VersionInfoBean> versionInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Ad> splashAdLiveData = new MutableLiveData<>();
    public final MutableLiveData inviteBindLiveData = new MutableLiveData();

    {
        // AppViewModel is refreshed when this view model is built, and only when a_2.v0() is true.
        if (org.chromium.support_lib_boundary.util.a_2.v0()) {
            AppViewModelHolder.getAppViewModel().checkLoginState();
        }
    }
}
