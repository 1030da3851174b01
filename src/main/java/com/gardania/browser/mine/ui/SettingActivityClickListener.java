/*
 * Handles two settings-screen actions, chosen by type: 0 closes the activity, and any other value
 * logs the user out and then closes it. Logging out clears two MmkvStore stores, stops the shared
 * countdown timer, and empties the countdown text and user info held by AppViewModel. It then
 * wipes MmkvUserManager's main storage but carries eleven guest and device values across the wipe.
 */
package com.gardania.browser.mine.ui;

import android.view.View;

import com.gardania.browser.AppViewModel;
import com.gardania.browser.AppViewModelHolder;
import com.gardania.browser.MmkvStore;
import com.gardania.browser.login.LoginSessionManager;
import com.gardania.browser.v2ray.handler.MmkvUserManager;

import java.util.Timer;
import kotlin.jvm.internal.Intrinsics;

public final class SettingActivityClickListener implements View.OnClickListener {
    /**
     * 0 only closes the screen; every other value runs the logout branch.
     */
    public final int type;
    public final SettingActivity activity;

    public SettingActivityClickListener(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SettingActivity settingActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.finish();
                return;
            }
            default: {
                // Log out: clear user data but keep the device and guest state.
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                MmkvStore.getUserStore().clear();
                MmkvStore.getSettingsStore().clear();
                AppViewModel model = AppViewModelHolder.getAppViewModel();
                // The timer is cancelled when present, and the field is set to null either way, so
                // the view model holds no timer after logout.
                Timer timer = model.countdownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                model.countdownTimer = null;
                AppViewModelHolder.getAppViewModel().countdownTextLiveData.setValue("");
                AppViewModelHolder.getAppViewModel().getUserInfoLiveData().setValue(null);
                MmkvUserManager mmkvUserManager = MmkvUserManager.INSTANCE;
                // All eleven values are read before getMainStorage().clear(); reading them
                // afterwards would return what the cleared storage gives back instead of the saved
                // values.
                String androidId = mmkvUserManager.getAndroidId();
                String guestToken = mmkvUserManager.getGuestToken();
                boolean tryAlready = mmkvUserManager.getTryAlready();
                String guestUUID = mmkvUserManager.getGuestUUID();
                String guestInfo = mmkvUserManager.getGuestInfo();
                long guestTokenTimeout = mmkvUserManager.getGuestTokenTimeout();
                boolean isTrial = mmkvUserManager.getIsTrial();
                boolean isVip = mmkvUserManager.getIsVip();
                boolean isVipEnd = mmkvUserManager.getIsVipEnd();
                boolean isTrialEnd = mmkvUserManager.getIsTrialEnd();
                String inviteCode = mmkvUserManager.getInviteCode();
                mmkvUserManager.getMainStorage().clear();
                // Each saved value is written back, but serverAuto is not among them and is set to
                // "default" instead.
                mmkvUserManager.setAndroidId(androidId);
                mmkvUserManager.setGuestToken(guestToken);
                mmkvUserManager.setTryAlready(tryAlready);
                mmkvUserManager.setGuestUUID(guestUUID);
                mmkvUserManager.setInviteCode(inviteCode);
                mmkvUserManager.setGuestInfo(guestInfo);
                mmkvUserManager.setGuestTokenTimeout(guestTokenTimeout);
                mmkvUserManager.setIsTrial(isTrial);
                mmkvUserManager.setIsTrialEnd(isTrialEnd);
                mmkvUserManager.setIsVip(isVip);
                mmkvUserManager.setIsVipEnd(isVipEnd);
                mmkvUserManager.setServerAuto("default");
                // A new session is set up only after storage has been rebuilt, and the activity
                // finishes last.
                LoginSessionManager.initSession();
                settingActivity.finish();
                return;
            }
        }
    }
}
