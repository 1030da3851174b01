package com.gardania.browser.home.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.gardania.browser.ext.horizontal
import com.gardania.browser.home.adapter.AppsAdapter

class AppsListHandler(private val homeFragment: HomeFragment) : (List<*>) -> Unit {
    override fun invoke(apps: List<*>) {
        val binding = homeFragment.binding
        binding.appsRecyclerView.run {
            // The layout manager is replaced on every call, with orientation forced horizontal.
            layoutManager = horizontal().apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The first call creates the adapter; later calls reuse it, swap items and redraw the
            // whole list.
            if (adapter == null) {
                adapter = AppsAdapter(homeFragment).apply {
                    items = apps
                }
            } else {
                (adapter as AppsAdapter).apply {
                    items = apps
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
