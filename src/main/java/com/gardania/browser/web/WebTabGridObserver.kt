package com.gardania.browser.web

import com.gardania.browser.ext.grid

class WebTabGridObserver(private val activity: WebActivity) : (ArrayList<*>) -> Unit {
        override fun invoke(items: ArrayList<*>) {
            activity.binding.recyclerView.run {
                // The layout manager and adapter are replaced on every update, so the previous
                // adapter state is dropped.
                layoutManager = context.grid(2, true, false)
                adapter = AdAdapter(activity).apply {
                    setItems(items)
                }
            }
        }
}
