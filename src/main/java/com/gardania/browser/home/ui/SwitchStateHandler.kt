/*
 * Sets the home switch with setCheckedImmediatelyNoEvent, then passes the same state to
 * updateConnectionState.
 */
package com.gardania.browser.home.ui

class SwitchStateHandler(private val homeFragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        homeFragment.binding.switchButton.setCheckedImmediatelyNoEvent(state)
        homeFragment.updateConnectionState(state)
    }
}
