/*
 * Holds a lazily created ApiRepository and, on construction, starts two requests at once: one for
 * rules and one for behavior tasks. Each goes through a RequestHandler that receives this view
 * model and shows errors. submitInviteCode starts a further request on demand.
 */
package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;
import com.gardania.browser.mine.bean.InviteCodeBean;
import com.gardania.browser.network.repository.ApiRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Invite screen state: one live value each for rules, behaviors, reward and claims.
 */
public final class InviteViewModel extends BaseViewModel {
    /**
     * Built by LazyKt.lazy, so the repository is created on the first getRepository call and
     * reused afterwards.
     */
    public final Lazy<ApiRepository> repository;
    public final MutableLiveData inviteRuleResult;
    public final MutableLiveData inviteBehaviorResult;
    public final MutableLiveData inviteRewardResult;
    public final MutableLiveData rewardReceivedResult;

    public InviteViewModel() {
        this.repository = (Lazy) LazyKt.lazy(ViewModelFactory.Companion.getLIFE_0());
        this.inviteRuleResult = new MutableLiveData<>();
        this.inviteBehaviorResult = new MutableLiveData<>();
        this.inviteRewardResult = new MutableLiveData<>();
        this.rewardReceivedResult = new MutableLiveData<>();
        // The live data fields are assigned before these requests start, so the fetchers and
        // success handlers that receive this view model find them in place.
        RequestHandler ruleHandler = new RequestHandler(this, new InviteRuleFetcher(this));
        ruleHandler.setOnSuccess(new InviteBeanHandler(this));
        ruleHandler.setShowError(true);
        ruleHandler.start();
        RequestHandler behaviorHandler = new RequestHandler(this, new InviteBehaviorTaskFetcher(this));
        behaviorHandler.setOnSuccess(new InviteBehaviorHandler(this));
        behaviorHandler.setShowError(true);
        behaviorHandler.start();
    }

    public final ApiRepository getRepository() {
        return this.repository.getValue();
    }

    /**
     * Each call starts a new request with no loading indicator. The same bean goes to both the
     * receiver and the success setter, and repeated calls run separate requests.
     */
    public final void submitInviteCode(InviteCodeBean inviteCodeBean) {
        RequestHandler handler = new RequestHandler(this, new InviteCodeReceiver(inviteCodeBean, this));
        handler.setOnSuccess(new InviteCodeSetter(inviteCodeBean, this));
        handler.setShowLoading(false);
        handler.setShowError(true);
        handler.start();
    }
}
