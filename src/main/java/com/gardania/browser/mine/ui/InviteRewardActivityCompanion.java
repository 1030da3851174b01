/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.gardania.browser.mine.ui;

public final class InviteRewardActivityCompanion {}
