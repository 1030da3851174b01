/*
 * Four nullable strings per entry; only name and icon can be reassigned after construction.
 */
package com.gardania.browser.home.bean

data class HomeAppModel(var name:String?,var icon:String?,val click:String?,val point:String?)
