/*
 * Sorts the home ad response into groups by path, publishing each to its own LiveData or list,
 * then builds the feed by interleaving pending items with article and rewarded ads.
 */
package com.gardania.browser.home.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.FeedListItem
import com.gardania.browser.network.bean.RespAd

class HandleHomeAdCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(result: BaseResponse<*>) {
        // The response is nested: its data is another response whose data is RespAd, and a null at
        // any level leaves groups null, so nothing is posted, not even the feed.
        val groups = ((result.data as BaseResponse<*>?)?.data as RespAd?)?.list
        if (!groups.isNullOrEmpty()) {
            val root = groups[0]
            // Only the first top-level group's children are scanned; a path matching none of the
            // five keys is ignored.
            for (group in root.child_group) {
                if (group.ad_group_path == "HOME_MAIN_AD_ICON") {
                    viewModel.adLiveData.postValue(group.children.toMutableList())
                }
                if (group.ad_group_path == "HOME_MAIN_AD_BANNER") {
                    viewModel.homeBannerLiveData.postValue(group.children.toMutableList())
                }
                if (group.ad_group_path == "HOME_MAIN_AD_POPUP") {
                    viewModel.popupLiveData.postValue(group.children.toMutableList())
                }
                if (group.ad_group_path == "HOME_MAIN_AD_ARTICE") {
                    // Clearing first makes a repeat call replace rather than append; if a path is
                    // absent, the earlier list stays and still feeds the interleaving below.
                    viewModel.appList.clear()
                    viewModel.appList.addAll(group.children)
                }
                if (group.ad_group_path == "HOME_MAIN_AD_REWARDED") {
                    viewModel.recentAppList.clear()
                    viewModel.recentAppList.addAll(group.children)
                }
            }
            // Article ads come before rewarded ads in the order they are inserted.
            val allAppList = (viewModel.appList + viewModel.recentAppList).toMutableList()
            val articleList = viewModel.pendingAppList.toMutableList()
            // With 7 pending items and 1 ad the feed is items 1 to 3, the ad, then items 4 to 7;
            // leftover ads are dropped.
            var appIndex = 0
            var articleIndex = 0
            val finalList = mutableListOf<FeedListItem>()
            // One ad follows every third feed item while ads remain
            while (articleIndex < articleList.size) {
                finalList.add(FeedListItem(articleList[articleIndex], null))
                articleIndex++
                if (articleIndex % 3 == 0 && appIndex < allAppList.size) {
                    finalList.add(FeedListItem(null, allAppList[appIndex]))
                    appIndex++
                }
            }
            // Posted even when empty, as happens with no pending items.
            viewModel.tradeLiveData.postValue(finalList)
        }
    }
}
