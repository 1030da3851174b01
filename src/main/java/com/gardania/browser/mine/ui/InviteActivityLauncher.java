/*
 * Opens InviteActivity from the given activity with a plain explicit intent that carries no
 * extras.
 */
package com.gardania.browser.mine.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class InviteActivityLauncher {
    public static void launchInviteActivity(FragmentActivity fragmentActivity) {
        fragmentActivity.startActivity(new Intent(fragmentActivity, InviteActivity.class));
    }
}
