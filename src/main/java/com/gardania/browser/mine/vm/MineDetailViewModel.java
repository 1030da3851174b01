package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import lazy.LazyValue;

public final class MineDetailViewModel extends BaseViewModel {
    public final LazyValue repository;
    public final MutableLiveData result;

    /**
     * The reward request starts from the constructor, once per model instance, with error handling
     * turned on.
     */
    public MineDetailViewModel() {
        this.repository = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.mineDetailRepository);
        this.result = new MutableLiveData<>();
        RequestHandler handler = new RequestHandler(this, new InviteRewardFetcher(this, null));
        handler.onSuccess = new RewardHandler(this, null);
        handler.handleError = true;
        handler.launch();
    }
}
