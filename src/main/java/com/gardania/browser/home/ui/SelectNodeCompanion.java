/*
 * Empty class serving as the declared type of SelectNodeActivity.Companion.
 */
package com.gardania.browser.home.ui;

public class SelectNodeCompanion {
}
