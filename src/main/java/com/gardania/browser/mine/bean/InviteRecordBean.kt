/*
 * Holds a user ID and a time string; as a plain class, it compares by identity.
 */
package com.gardania.browser.mine.bean

class InviteRecordBean(val userId: String, val time: String)
