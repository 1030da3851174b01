/*
 * Fills in a missing title or favicon for a home shortcut by fetching its page with Jsoup, then
 * writes them into the matching home app entry, saves and republishes the list. Title and image
 * live in ObjectRef holders shared with the caller, so it sees the values set here.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.v2ray.util.SiteUtils
import org.jsoup.Jsoup

import kotlin.jvm.internal.Ref

class FetchSiteInfoCoroutine(
    private val title: Ref.ObjectRef<String?>,
    private val click: String,
    private val icon: String?,
    private val image: Ref.ObjectRef<String?>,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // With no title, one fetch gives the title (empty string when none is found) and, only
        // when no icon was given, the favicon.
        if (title.element.isNullOrEmpty()) {
            try {
                val connection = Jsoup.connect(click)
                val doc = connection.get()
                title.element = SiteUtils.getWebTitle(click, doc) ?: ""
                if (icon.isNullOrEmpty()) {
                    image.element = SiteUtils.getFaviconUrl(click, doc)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (icon.isNullOrEmpty()) {
            try {
                val connection = Jsoup.connect(click)
                val doc = connection.get()
                image.element = SiteUtils.getFaviconUrl(click, doc)
                // An SVG favicon is replaced by an empty string.
                if (image.element?.endsWith(".svg", true) == true) {
                    image.element = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs even when a fetch failed, so the entry then gets the holders' unchanged values; a
        // missing list or click match means nothing is saved.
        val data = viewModel.homeAppsLiveData.value ?: return
        val siteInfo = data.find { it.click == click } ?: return
        siteInfo.name = title.element
        siteInfo.icon = image.element
        viewModel.saveHomeApps()
        viewModel.homeAppsLiveData.postValue(data)
    }
}
