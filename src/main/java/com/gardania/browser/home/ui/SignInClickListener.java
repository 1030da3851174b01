/*
 * Handles two buttons of SignInActivity: type 0 closes it, and any other type sends a sign-in
 * request through the home view model. The request shows a loading indicator. Its success callback
 * is the shared NoOpSuspendLambdaKt lambda, and its failures go to
 * NoOpCallbacks.ignoreSignInFailure, so this listener updates no views with the outcome.
 */
package com.gardania.browser.home.ui;

import android.view.View;

import com.mitabex.base.NoOpCallbacks;

import com.mitabex.base.mvvm.RequestHandler;
import com.gardania.browser.home.vm.HomeSignInRequest;
import com.gardania.browser.home.vm.HomeViewModel;
import com.gardania.browser.home.vm.NoOpSuspendLambdaKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignInClickListener implements View.OnClickListener {
    public final int type;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SignInActivity signInActivity = this.activity;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                signInActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HomeViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                RequestHandler requestHandler = new RequestHandler(viewModel, new HomeSignInRequest(viewModel));
                requestHandler.setOnSuccess(NoOpSuspendLambdaKt.getNoOpSuspendLambda());
                requestHandler.setOnFailure(NoOpCallbacks.ignoreSignInFailure);
                // The callbacks and the loading flag are set before start(), so they apply to this
                // request.
                requestHandler.setShowLoading(true);
                requestHandler.start();
                return;
        }
    }
}
