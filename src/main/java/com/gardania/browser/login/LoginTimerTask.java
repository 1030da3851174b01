/*
 * TimerTask that starts a new guest login on each run, with no callback.
 */
package com.gardania.browser.login;

import java.util.TimerTask;

public final class LoginTimerTask extends TimerTask {
    @Override
    public void run() {
        LoginSessionManager.requestGuestLogin(null);
    }
}
