package com.gardania.browser.v2ray.util

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator

object SiteUtils {

    /**
     * Fetches the favicon URL from the given document.
     * 获取网站的favicon链接
     * @param url the URL of the website
     * @param doc the document of the website
     * @return the URL of the favicon
     */
    @Throws(MalformedURLException::class)
    fun getFaviconUrl(url: String, doc: Document): String {
        // Matches only rel exactly "icon", so "shortcut icon" is not selected.
        val elements: Elements = doc.select("link[rel=icon]")
        val element = elements.firstOrNull()
        return if (element != null) {
            var faviconUrl = element.attr("href")
            if (!faviconUrl.startsWith("http")) {
                val baseUrl = URL(URL(doc.location()), faviconUrl)
                faviconUrl = baseUrl.toString()
            }
            faviconUrl
        } else {
            // With no icon link, only the scheme and host of url are kept; port and path are
            // dropped.
            val uri = URL(url)
            "${uri.protocol}://${uri.host}/favicon.ico"
        }
    }

    /**
     * Fetches the web title from the given document.
     * @param url the URL of the website
     * @param doc the document of the website
     * @return the web title
     */
    fun getWebTitle(url: String, doc: Document): String? {
        return try {
            // First <title> element inside the document head
            val element = doc.head().selectFirst(Evaluator.Tag("title"))
            // A missing title gives an empty string; null comes only from an IOException.
            if (element != null) StringUtil.normaliseWhitespace(element.text()).trim() else ""
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
