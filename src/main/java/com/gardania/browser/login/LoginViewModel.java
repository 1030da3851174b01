/*
 * Keeps login results in the loginState and loginError LiveData and starts login requests. login
 * wraps a LoginRequest for the given credentials in a RequestHandler, with the loading indicator
 * on and LoginResultHandler on success.
 */
package com.gardania.browser.login;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;
import com.gardania.browser.network.bean.ReqUserInfoBean;

import com.gardania.browser.network.repository.ApiRepository;
import com.gardania.browser.login.bean.LoginInfoBean;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoginViewModel extends BaseViewModel {
    public final Lazy<ApiRepository> repo = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());

    public final MutableLiveData<LoginInfoBean> loginState = new MutableLiveData<>();
    public final MutableLiveData<String> loginError = new MutableLiveData<>();

    public void login(ReqUserInfoBean reqUserInfoBean) {
        // Each call builds a new handler, so repeated calls start separate requests.
        RequestHandler loginHandler = new RequestHandler(this, new LoginRequest(this, reqUserInfoBean));
        loginHandler.setOnSuccess(new LoginResultHandler(this));
        loginHandler.setShowLoading(true);
        loginHandler.start();
    }
}
