/*
 * Wraps a single boolean status flag that cannot change once built.
 */
package com.gardania.browser.home.bean

data class PayStatusBean(
    val status:Boolean
)
