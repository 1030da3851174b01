/*
 * Lists ads parsed from the "jsonStr" argument with an install button on each row. It follows
 * NavigationMoreAdsFragment but uses adapter type 4 and the reusable AdListType token. It handles
 * taps on the install button rather than on whole rows, passing the tapped Ad and the host
 * activity to AppHelper.openAd.
 */
package com.gardania.browser.navigation.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import binding.NavigationMore1Binding
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.BaseViewModel
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter
import com.gardania.browser.network.bean.Ad
import decoration.SpacingItemDecoration
import app.json.typetoken.GsonUtils
import com.gardania.browser.ext.AppHelper

class NavigationMoreInstallFragment :
    BaseMvvmFragment<NavigationMore1Binding, BaseViewModel>() {

    private var jsonStr = ""


    override fun initArgs(view: View) {
        // Because this is let rather than ?.let, a null argument still reaches the block and falls
        // back to "".
        arguments?.getString("jsonStr").let {
            jsonStr = it ?: ""
        }
        binding.recycler.run {
            setVerticalLayoutManager(true, false)
            addItemDecoration(SpacingItemDecoration(requireContext()).apply {
                setColor(requireContext().getColor(R.color.bg_color_3))
                setSize(1)
            })
            adapter = HomeMultiTypeAdapter(4).apply {
                if (jsonStr.isNotEmpty()) {
                    // Malformed JSON leaves the list empty
                    var list: ArrayList<Ad>? = null
                    try {
                        // AdListType().type supplies the full ArrayList<Ad> type, so the elements
                        // come out as Ad instances.
                        list = GsonUtils.getGson().fromJson<ArrayList<Ad>>(jsonStr, AdListType().type)
                    } catch (e: Exception) {
                    }
                    // A parse failure leaves list null, and that null is still submitted.
                    submitList(list)
                }
                // Only taps on the tvInstall child view land here. The cast assumes every item at
                // the position is an Ad. When the fragment is detached, activity is null and the
                // tap does nothing.
                addOnItemChildClickListener(R.id.tvInstall) { _, _, position ->
                    activity?.let { AppHelper.openAd(it, getItem(position) as Ad) }
                }


            }


        }
    }

    override fun initViewBinding(): NavigationMore1Binding {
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
