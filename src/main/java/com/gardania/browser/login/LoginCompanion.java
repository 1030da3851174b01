/*
 * Declares an empty final class with no members.
 */
package com.gardania.browser.login;

public final class LoginCompanion {
}
