/*
 * Runs FetchSiteInfoCoroutine on the IO dispatcher because the Jsoup page fetch blocks, and logs
 * any exception from it rather than rethrowing.
 */
package com.gardania.browser.home.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

class LoadSiteInfoCoroutine(
    private val title: Ref.ObjectRef<String?>,
    private val click: String,
    private val icon: String?,
    private val image: Ref.ObjectRef<String?>,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                FetchSiteInfoCoroutine(title, click, icon, image, viewModel).invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
