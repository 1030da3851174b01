package com.gardania.browser.main;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.home.vm.ViewModelFactory;

import lazy.LazyValue;

public final class MainViewModel extends BaseViewModel {
    public final LazyValue repo = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.MAIN);

    public final MutableLiveData liveA = new MutableLiveData();
    /**
     * liveB and liveD are the same objects as liveA and liveC, so a value set through either name
     * reaches the same observers.
     */
    public final MutableLiveData liveB = liveA;
    public final MutableLiveData liveC = new MutableLiveData();
    public final MutableLiveData liveD = liveC;
    public final MutableLiveData liveE = new MutableLiveData();

    {
        // AppViewModel is refreshed when this view model is built, and only when a_2.v0() is true.
        if (org.chromium.support_lib_boundary.util.a_2.v0()) {
            AppViewModelHolder.getAppViewModel().refresh();
        }
    }
}
