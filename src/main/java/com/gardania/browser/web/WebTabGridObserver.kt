/*
 * Each new item list gets a fresh AdAdapter on the activity's recycler view, shown as a two-column
 * grid, and the items are submitted to that adapter.
 */
package com.gardania.browser.web

import com.gardania.browser.ext.setGridLayoutManager

class WebTabGridObserver(private val activity: WebActivity) : (ArrayList<*>) -> Unit {
        override fun invoke(items: ArrayList<*>) {
            activity.binding.recyclerView.run {
                setGridLayoutManager(2, true, false)
                adapter = AdAdapter(activity).apply {
                    submitList(items)
                }
            }
        }
}
