/*
 * Starts one request through RequestHandler on construction, with errors shown; both the fetcher
 * and its success handler receive this view model, and result starts empty.
 */
package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MineInfoViewModel extends BaseViewModel {
    public final Lazy<ApiRepository> repository;
    public final MutableLiveData result;

    public MineInfoViewModel() {
        // Assigned before the request starts; the repository itself is built only when first read.
        this.repository = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());
        this.result = new MutableLiveData<>();
        RequestHandler handler = new RequestHandler(this, new CustomerServiceFetcher(this));
        handler.setOnSuccess(new CustomerServiceHandler(this));
        handler.setShowError(true);
        handler.start();
    }
}
