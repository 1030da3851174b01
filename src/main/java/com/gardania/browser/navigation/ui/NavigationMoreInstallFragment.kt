package com.gardania.browser.navigation.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import binding.NavigationMore1Binding
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.BaseViewModel
import com.gardania.browser.R
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter
import com.gardania.browser.network.bean.Ad
import decoration.SpacingItemDecoration
import app.json.typetoken.GsonUtils
import kotlin.coroutines.h_2

/**
 * Same list as NavigationMoreAdsFragment but built with adapter type 4; only the install button
 * reacts, whole rows do not.
 */
class NavigationMoreInstallFragment :
    BaseMvvmFragment<NavigationMore1Binding, BaseViewModel>() {

    private var jsonStr = ""


    override fun initArgs(view: View) {
        // With no "jsonStr" argument the list is never set and stays empty.
        arguments?.getString("jsonStr").let {
            jsonStr = it ?: ""
        }
        binding.recycler.run {
            h_2.m0(this, true, false)
            addItemDecoration(SpacingItemDecoration(requireContext()).apply {
                setColor(requireContext().getColor(R.color.bg_color_3))
                setSize(1)
            })
            adapter = HomeMultiTypeAdapter(4).apply {
                if (jsonStr.isNotEmpty()) {
                    // Malformed JSON leaves the list empty
                    var list: ArrayList<Ad>? = null
                    try {
                        list = GsonUtils.getGson().fromJson<ArrayList<Ad>>(jsonStr, AdListType().type)
                    } catch (e: Exception) {
                    }
                    setList(list)
                }
                // Only taps on the tvInstall child view are handled, and nothing happens once the
                // fragment has no activity.
                addChildClickListener(R.id.tvInstall) { _, position ->
                    activity?.handleInstallClick(getItem(position))
                }


            }


        }
    }

    override fun initViewBinding(): ViewBinding {
        return NavigationMore1Binding.inflate(layoutInflater)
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
