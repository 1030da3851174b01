package com.gardania.browser.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.mitabex.base.mvvm.BaseViewModel;
import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.ViewModelFactory;
import com.gardania.browser.mine.bean.InviteCodeBean;
import com.gardania.browser.network.repository.ApiRepository;

import lazy.LazyValue;

/**
 * Invite screen state: one live value each for code, count, reward and errors.
 */
public final class InviteViewModel extends BaseViewModel {
    public final LazyValue repository;
    public final MutableLiveData inviteCodeResult;
    public final MutableLiveData inviteCountResult;
    public final MutableLiveData inviteRewardResult;
    public final MutableLiveData inviteErrorResult;

    /**
     * The invite-rule and behavior-task requests both start from the constructor, once per model
     * instance, each with its own success handler.
     */
    public InviteViewModel() {
        this.repository = org.chromium.support_lib_boundary.util.a_2.B0(ViewModelFactory.inviteRepository);
        this.inviteCodeResult = new MutableLiveData<>();
        this.inviteCountResult = new MutableLiveData<>();
        this.inviteRewardResult = new MutableLiveData<>();
        this.inviteErrorResult = new MutableLiveData<>();
        RequestHandler ruleHandler = new RequestHandler(this, new InviteRuleFetcher(this, null));
        ruleHandler.onSuccess = new InviteBeanHandler(this, null);
        ruleHandler.handleError = true;
        ruleHandler.launch();
        RequestHandler behaviorHandler = new RequestHandler(this, new InviteBehaviorTaskFetcher(this, null));
        behaviorHandler.onSuccess = new InviteBehaviorHandler(this, null);
        behaviorHandler.handleError = true;
        behaviorHandler.launch();
    }

    /**
     * Reads the lazily held repository. The cast assumes it always holds an ApiRepository.
     */
    public static final ApiRepository getRepository(InviteViewModel viewModel) {
        return (ApiRepository) viewModel.repository.getValue();
    }

    /**
     * The same bean goes to both the request and the success handler. No loading indicator is
     * shown for this call, and errors are still handled.
     */
    public final void submitInviteCode(InviteCodeBean inviteCodeBean) {
        RequestHandler handler = new RequestHandler(this, new InviteCodeReceiver(inviteCodeBean, this, null));
        handler.onSuccess = new InviteCodeSetter(inviteCodeBean, this, null);
        handler.showLoading = false;
        handler.handleError = true;
        handler.launch();
    }
}
