/*
 * Reads the nested navigation-ad response and copies the items of certain named groups into
 * NavigationAltViewModel fields. Only groups under the first list entry's child_group are looked
 * at. Within NAVIGATE_HOT_LIST_ICON, HOT_LIST and WEB_CATEGORE_LIST feed selectedItem and
 * shownState.
 */
package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.RespAd

class NavAdBannerLambda(
    private val viewModel: NavigationAltViewModel
) : suspend (BaseResponse<BaseResponse<RespAd>>) -> Unit {
    /**
     * Differs from ProcessNavAdLambda: HOT_LIST fills selectedItem, the banner group fills
     * secondaryItems, and dataLoaded is never set.
     */
    override suspend operator fun invoke(response: BaseResponse<BaseResponse<RespAd>>) {
        // Safe calls make a missing outer or inner data, or a null list, behave like an empty one:
        // nothing is written.
        val ads = response.data?.data?.list
        if (!ads.isNullOrEmpty()) {
            // Entries after index 0 are ignored; if several groups share a path, the last one
            // written wins.
            ads[0].child_group.forEach {
                if (it.ad_group_path == "NAVIGATE_HOT_LIST_ICON") {
                    it.child_group.forEach { childGroup ->
                        if (childGroup.ad_group_path == "HOT_LIST") {
                            viewModel.selectedItem.value = childGroup.children.toList()
                        }
                        if (childGroup.ad_group_path == "WEB_CATEGORE_LIST") {
                            viewModel.shownState.value = childGroup.child_group.toList()
                        }
                    }
                }

                if (it.ad_group_path == "NAVIGATE_HOT_LIST_BANNER") {
                    viewModel.secondaryItems.value = it.children.toList()
                }
            }
        }
    }

}
