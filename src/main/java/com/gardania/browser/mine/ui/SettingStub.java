/*
 * Holds no state; its only member is a public no-argument constructor.
 */
package com.gardania.browser.mine.ui;

public final class SettingStub {
    public SettingStub() {
    }
}
