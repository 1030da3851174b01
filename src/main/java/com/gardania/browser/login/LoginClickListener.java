/*
 * One click listener class serves three login-screen views, with type picking the action. 0 flips
 * the selected state of checkToggle, 1 submits the account and password from the binding to
 * LoginViewModel.login, and any other value finishes the activity.
 */
package com.gardania.browser.login;

import android.view.View;
import android.widget.Toast;

import binding.LoginBinding;
import com.gardania.browser.R;
import com.gardania.browser.network.bean.ReqUserInfoBean;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((LoginBinding) activity.getBinding()).checkToggle.setSelected(!((LoginBinding) activity.getBinding()).checkToggle.isSelected());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Submitting requires agreementCheck to be selected. Otherwise a long toast with
                // the login_agreement string is shown and no request is made.
                if (!((LoginBinding) activity.getBinding()).agreementCheck.isSelected()) {
                    Toast.makeText(activity, activity.getString(R.string.login_agreement), Toast.LENGTH_LONG).show();
                } else {
                    // String.valueOf turns a null getText result into the text "null", and the
                    // third constructor argument is passed empty.
                    ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean(String.valueOf(((LoginBinding) activity.getBinding()).accountInput.getText()), String.valueOf(((LoginBinding) activity.getBinding()).passwordInput.getText()), "");
                    ((LoginViewModel) activity.getViewModel()).login(reqUserInfoBean);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
        }
    }
}
