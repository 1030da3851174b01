package com.gardania.browser.login;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;
import com.gardania.browser.network.bean.ReqUserInfoBean;

import lazy.LazyValue;

public final class LoginViewModel extends BaseViewModel {
    public final LazyValue repo = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.LOGIN);

    public final MutableLiveData loginState = new MutableLiveData();
    public final MutableLiveData loginError = new MutableLiveData();

    /**
     * Each call builds and runs a fresh request. Handler options are set before execute so they
     * take effect for that request.
     */
    public void login(ReqUserInfoBean reqUserInfoBean) {
        RequestHandler loginHandler = new RequestHandler(this, new RequestLogin(this, reqUserInfoBean, null));
        loginHandler.resultHandler = new HandleLogin(this, null);
        loginHandler.showLoading = true;
        loginHandler.execute();
    }
}
