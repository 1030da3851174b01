/*
 * Shows two linked lists built from one JSON array of AdGroup: a tab column (tabRecycler) and a
 * list of the selected group's children (recycler). The child adapter is created lazily and
 * attached first. When the tabs are parsed, the chosen group is marked isSelect and its children
 * go to the child adapter. The group is either the one whose ad_group_path equals the "childPath"
 * argument or, when that argument is empty, the first group. Taps on either list go to
 * ClickDispatcher along with the owning adapter and this fragment.
 */
package com.gardania.browser.navigation.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import binding.NavigationMore2Binding
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.BaseViewModel
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.network.bean.AdGroup
import decoration.SpacingItemDecoration
import app.json.typetoken.GsonUtils
import com.gardania.browser.ClickDispatcher
import com.gardania.browser.ext.AppResources
import app.navigation.adapters.NavMoreSecondAdapter
import app.navigation.adapters.NavTabAdapter

class NavigationMoreTabsFragment :
    BaseMvvmFragment<NavigationMore2Binding, BaseViewModel>() {

    private var jsonStr = ""
    /**
     * ad_group_path of the tab to preselect; empty means the first tab.
     */
    private var childPath = ""

    /**
     * The single child adapter instance is shared by the child list and by the tab-building code
     * below, which pushes the selected group's children into it.
     */
    val childAdapterLazy = lazy { NavMoreSecondAdapter() }

    override fun initArgs(view: View) {
        // Missing arguments or keys fall back to "".
        jsonStr = arguments?.getString("jsonStr") ?: ""
        childPath = arguments?.getString("childPath") ?: ""
        binding.recycler.run {
            setVerticalLayoutManager(true, false)
            addItemDecoration(SpacingItemDecoration(requireContext()).apply {
                setColor(requireContext().getColor(R.color.bg_color_3))
                setSize(1)
            })
            // The listener is set before the adapter is attached, and the same lazy instance is
            // used for both.
            childAdapterLazy.value.setOnItemClickListener(ClickDispatcher(8, childAdapterLazy.value, this@NavigationMoreTabsFragment))
            adapter = childAdapterLazy.value

        }
        // The child adapter is already attached above, so the submitList calls made here while
        // building the tabs update the visible child list.
        binding.tabRecycler.run {
            setVerticalLayoutManager(true, false)
            addItemDecoration(SpacingItemDecoration(requireContext()).apply {
                setSize(1)
                setColor(AppResources.getColor(R.color.bg_color_white))
            })
            adapter = NavTabAdapter().apply {
                if (jsonStr.isNotEmpty()) {
                    // Malformed JSON leaves the tabs empty
                    var list: ArrayList<AdGroup>? = null
                    try {
                        list = GsonUtils.getGson().fromJson<ArrayList<AdGroup>>(jsonStr, AdGroupListType().type)
                    } catch (e: Exception) {
                    }
                    if (!list.isNullOrEmpty()) {
                        // Without a requested path the first tab is selected
                        if (childPath.isEmpty()) {
                            list[0].isSelect = true
                            childAdapterLazy.value.submitList(list[0].children)
                        } else {
                            // Every group is checked, so several groups with the same path are all
                            // selected and the last one's children stay in the child list.
                            // Example: childPath "B" with groups A, B gives B isSelect and B's
                            // children shown. With no match, no tab is selected and nothing is
                            // submitted to the child list.
                            list.forEach {
                                if (it.ad_group_path == childPath) {
                                    it.isSelect = true
                                    childAdapterLazy.value.submitList(it.children)
                                }
                            }
                        }
                    }
                    submitList(list)
                }
                // A tab tap moves the selection to the tapped tab and shows its children.
                setOnItemClickListener(ClickDispatcher(9, this, this@NavigationMoreTabsFragment))
            }


        }
    }

    override fun initViewBinding(): NavigationMore2Binding {
        return NavigationMore2Binding.inflate(layoutInflater)
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BaseViewModel::class.java
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }


}
