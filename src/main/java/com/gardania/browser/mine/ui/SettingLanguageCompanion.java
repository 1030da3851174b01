/*
 * Declares no fields or methods, so it holds no state.
 */
package com.gardania.browser.mine.ui;

public final class SettingLanguageCompanion {
}
