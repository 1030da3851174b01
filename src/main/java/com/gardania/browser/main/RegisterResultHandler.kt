/*
 * Ignores the guest registration result and only asks the main activity to check the invite code.
 */
package com.gardania.browser.main

import com.gardania.browser.network.bean.RespGuestRegister

class RegisterResultHandler(
    private val activity: MainActivity
) : (RespGuestRegister?) -> Unit {
    override fun invoke(register: RespGuestRegister?) {
        activity.checkInviteCode()
    }

}
