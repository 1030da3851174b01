/*
 * Puts a list of apps into the home fragment's horizontal recycler view, creating a HomeAppAdapter
 * on the first call and refilling that same adapter on later calls.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.ext.setHorizontalLayoutManager
import com.gardania.browser.home.adapter.HomeAppAdapter

class AppsListHandler(private val homeFragment: HomeFragment) : (List<*>) -> Unit {
    override fun invoke(apps: List<*>) {
        val binding = homeFragment.binding
        binding.recyclerView.run {
            // The layout manager is set again on every call, including refreshes.
            setHorizontalLayoutManager()
            if (adapter == null) {
                adapter = HomeAppAdapter(homeFragment).apply {
                    items = apps
                }
            } else {
                (adapter as HomeAppAdapter).apply {
                    items = apps
                }
                // Only the existing adapter is refilled, so the whole list is redrawn because no
                // per-item change is reported.
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
