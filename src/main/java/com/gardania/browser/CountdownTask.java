/*
 * A TimerTask that counts the shared AppViewModel's countdownEnd down and posts the new end and
 * the formatted remainder to its LiveData. Below 60 seconds it hands the end to startCountdown,
 * and at zero or below it ends the countdown and rechecks the login state.
 */
package com.gardania.browser;

import androidx.lifecycle.MutableLiveData;

import com.gardania.browser.ext.AppHelper;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final AppViewModel viewModel;

    public CountdownTask(AppViewModel appViewModel) {
        this.viewModel = appViewModel;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        AppViewModel appViewModel = this.viewModel;
        // The field is lowered in place, and the remainder is then measured from
        // appStartTimeSeconds. For example, end 1000, tick 10 and start 800 give end 990 and
        // remaining 190.
        long countdownEnd = appViewModel.countdownEnd -= appViewModel.tickIntervalSeconds;
        long remaining = countdownEnd - MyApplication.appStartTimeSeconds;
        if (remaining < 60) {
            Timer countdownTimer = appViewModel.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            appViewModel.countdownTimer = null;
            appViewModel.startCountdown(appViewModel.countdownEnd);
        }
        appViewModel.countdownEndLiveData.postValue(appViewModel.countdownEnd);
        MutableLiveData countdownTextLiveData = appViewModel.countdownTextLiveData;
        countdownTextLiveData.postValue(AppHelper.formatCountdown(remaining));
        // A remainder at or below zero has also passed the check above, so startCountdown runs
        // first, and this branch then cancels whatever timer countdownTimer holds at that point.
        if (remaining <= 0) {
            Timer countdownTimer = appViewModel.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            appViewModel.countdownTimer = null;
            MmkvStore.getSettingsStore().putBoolean("vip_expiration_time", false);
            countdownTextLiveData.postValue("");
            AppViewModelHolder.getAppViewModel().checkLoginState();
        }
    }
}
