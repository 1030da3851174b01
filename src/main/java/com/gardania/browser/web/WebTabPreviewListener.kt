/*
 * Callbacks for selecting or closing a tab preview and reading the current index.
 */
package com.gardania.browser.web

interface WebTabPreviewListener {
    fun onTabSelected(tabPreviewItem: WebTabPreviewItem)

    fun onTabClosed(tabPreviewItem: WebTabPreviewItem)

    fun getCurrentTabIndex(): Int
}
