package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import lazy.LazyValue;

public final class MineInfoViewModel extends BaseViewModel {
    public final LazyValue repository;
    public final MutableLiveData result;

    /**
     * The customer-service request starts from the constructor. It runs once per model instance,
     * not once per observer, and errors go through the shared handler.
     */
    public MineInfoViewModel() {
        this.repository = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.mineInfoRepository);
        this.result = new MutableLiveData<>();
        RequestHandler handler = new RequestHandler(this, new CustomerServiceFetcher(this, null));
        handler.onSuccess = new CustomerServiceHandler(this, null);
        handler.handleError = true;
        handler.launch();
    }
}
