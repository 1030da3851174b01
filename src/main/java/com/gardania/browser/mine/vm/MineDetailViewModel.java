/*
 * Starts one request through RequestHandler on construction, with errors shown, and passes this
 * view model to both the fetcher and the success handler; result starts with no value.
 */
package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MineDetailViewModel extends BaseViewModel {
    /**
     * Lazily created: built on the first getValue call and reused after that.
     */
    public final Lazy<ApiRepository> repository;
    public final MutableLiveData result;

    public MineDetailViewModel() {
        this.repository = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());
        this.result = new MutableLiveData<>();
        RequestHandler handler = new RequestHandler(this, new InviteRewardFetcher(this));
        handler.setOnSuccess(new RewardHandler(this));
        handler.setShowError(true);
        handler.start();
    }
}
