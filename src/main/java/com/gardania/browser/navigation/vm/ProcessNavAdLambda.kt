/*
 * Unpacks the navigation-ad response into NavigationViewModel. Within the first list entry's
 * NAVIGATE_HOT_LIST_ICON group, HOT_LIST children go to secondaryItems and DECIDE_APP_LIST
 * children go to selectedItem. WEB_CATEGORE_LIST sub-groups go to shownState. HideLoadingLambda is
 * the one that clears dataLoaded.
 */
package com.gardania.browser.navigation.vm

import com.gardania.browser.network.BaseResponse
import com.gardania.browser.network.bean.RespAd

class ProcessNavAdLambda(
    private val viewModel: NavigationViewModel
) : suspend (BaseResponse<BaseResponse<RespAd>>) -> Unit {
    override suspend operator fun invoke(response: BaseResponse<BaseResponse<RespAd>>) {
        // A null at any level or an empty list skips everything, so dataLoaded stays as it was.
        val ads = response.data?.data?.list
        if (!ads.isNullOrEmpty()) {
            ads[0].child_group.forEach {
                if (it.ad_group_path == "NAVIGATE_HOT_LIST_ICON") {
                    it.child_group.forEach { childGroup ->
                        if (childGroup.ad_group_path == "HOT_LIST") {
                            viewModel.secondaryItems.value = childGroup.children.toList()
                        }
                        if (childGroup.ad_group_path == "DECIDE_APP_LIST") {
                            viewModel.selectedItem.value = childGroup.children.toList()
                        }
                        if (childGroup.ad_group_path == "WEB_CATEGORE_LIST") {
                            viewModel.shownState.value = childGroup.child_group.toList()
                        }
                    }
                }
            }
            // Set once the list is non-empty, even when none of the expected paths matched and no
            // field was written.
            viewModel.dataLoaded.value = true
        }
    }

}
