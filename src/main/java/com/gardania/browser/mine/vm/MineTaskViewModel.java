package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import lazy.LazyValue;

public final class MineTaskViewModel extends BaseViewModel {
    public final LazyValue repository;
    public final MutableLiveData taskResult;
    public final MutableLiveData rewardResult;
    public final MutableLiveData historyResult;
    public final MutableLiveData errorResult;

    /**
     * Only the invite-rule request starts here. taskResult, rewardResult, historyResult and
     * errorResult are created with no value.
     */
    public MineTaskViewModel() {
        this.repository = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.mineTaskRepository);
        this.taskResult = new MutableLiveData<>();
        this.rewardResult = new MutableLiveData<>();
        this.historyResult = new MutableLiveData<>();
        this.errorResult = new MutableLiveData<>();
        RequestHandler handler = new RequestHandler(this, new InviteRuleRequest(this, null));
        handler.onSuccess = new InviteInfoResponseHandler(this, null);
        handler.handleError = true;
        handler.launch();
    }
}
