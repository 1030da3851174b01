/*
 * Holds a lazily created ApiRepository and four MutableLiveData fields, and starts one request
 * through RequestHandler as soon as it is constructed, with errors shown.
 */
package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;

import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MineTaskViewModel extends BaseViewModel {
    public final Lazy<ApiRepository> repository;
    public final MutableLiveData taskResult;
    public final MutableLiveData rewardResult;
    public final MutableLiveData qrCodeResult;
    public final MutableLiveData behaviorSubmitResult;

    /**
     * Only the invite-rule request starts here. taskResult, rewardResult, qrCodeResult and
     * behaviorSubmitResult are created with no value.
     */
    public MineTaskViewModel() {
        // Built on first access through Kotlin's lazy and reused after that.
        this.repository = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());
        this.taskResult = new MutableLiveData<>();
        this.rewardResult = new MutableLiveData<>();
        this.qrCodeResult = new MutableLiveData<>();
        this.behaviorSubmitResult = new MutableLiveData<>();
        // Both the request and its success handler receive this view model, and every field is set
        // before start() is called, so all of them exist when the request begins.
        RequestHandler handler = new RequestHandler(this, new InviteRuleRequest(this));
        handler.setOnSuccess(new InviteInfoResponseHandler(this));
        handler.setShowError(true);
        handler.start();
    }
}
