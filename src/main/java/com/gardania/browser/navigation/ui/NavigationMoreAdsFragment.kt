/*
 * Shows a vertical list of ads that arrives as JSON text in the fragment argument "jsonStr". The
 * ads are parsed once in initArgs and handed to a HomeMultiTypeAdapter. Item taps go to
 * ClickDispatcher. The view model is a plain BaseViewModel that the list does not use.
 */
package com.gardania.browser.navigation.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import binding.NavigationMore1Binding
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter
import com.gardania.browser.network.bean.Ad
import decoration.SpacingItemDecoration
import app.json.typetoken.GsonUtils
import com.gardania.browser.ClickDispatcher

class NavigationMoreAdsFragment : BaseMvvmFragment<NavigationMore1Binding, BaseViewModel>() {

    /**
     * Raw JSON from the arguments; it stays empty when the argument is missing.
     */
    private var jsonStr = ""


    override fun initArgs(view: View) {
        // Plain let rather than ?.let, so a null from missing arguments or a missing key reaches
        // the block and becomes "".
        arguments?.getString("jsonStr").let {
            jsonStr = it ?: ""
        }

        binding.recycler.run {
            setVerticalLayoutManager(true, false)
            // A divider of size 1 in bg_color_3 is drawn between rows.
            addItemDecoration(SpacingItemDecoration(requireContext()).apply {
                setColor(requireContext().getColor(R.color.bg_color_3))
                setSize(1)
            })
            adapter = HomeMultiTypeAdapter(3).apply {
                // With an empty string submitList is never called, so the adapter keeps whatever
                // it started with.
                if (jsonStr.isNotEmpty()) {
                    // Malformed JSON leaves the list empty
                    var list: ArrayList<Ad>? = null
                    try {
                        // The anonymous TypeToken subclass carries the ArrayList<Ad> element type,
                        // so Gson builds Ad objects; NavigationMoreInstallFragment gets the same
                        // from AdListType.
                        list = GsonUtils.getGson().fromJson<ArrayList<Ad>>(
                            jsonStr,
                            object : TypeToken<ArrayList<Ad>>() {}.type
                        )
                    } catch (e: Exception) {
                    }
                    submitList(list)
                }
                // Clicks are handed to ClickDispatcher together with this adapter and this
                // fragment.
                setOnItemClickListener(ClickDispatcher(7, this, this@NavigationMoreAdsFragment))


            }


        }
    }

    override fun initViewBinding(): NavigationMore1Binding {
        return NavigationMore1Binding.inflate(layoutInflater)
    }

    override fun initViewModel(): BaseViewModel {
        // NewInstanceFactory builds the BaseViewModel through its no-argument constructor, and the
        // instance is scoped to this fragment.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BaseViewModel::class.java
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }


}
