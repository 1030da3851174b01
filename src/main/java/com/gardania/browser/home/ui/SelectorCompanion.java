/*
 * Declares an empty public class with no members of its own.
 */
package com.gardania.browser.home.ui;

public class SelectorCompanion {
}
