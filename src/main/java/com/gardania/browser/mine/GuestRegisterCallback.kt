/*
 * Function object that passes each guest registration result, null included, to
 * MineFragment.updateGuestInfo for its fragment.
 */
package com.gardania.browser.mine

import com.gardania.browser.network.bean.RespGuestRegister

class GuestRegisterCallback(private val fragment: MineFragment) : (RespGuestRegister?) -> Unit {
    override fun invoke(register: RespGuestRegister?) {
        MineFragment.updateGuestInfo(fragment, register)
    }
}
