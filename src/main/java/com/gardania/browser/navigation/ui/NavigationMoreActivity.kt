/*
 * Shows three pages in a ViewPager, tied to a SlidingTabLayout whose titles come from
 * R.array.navigation. initView reads the start page and a child path from the intent, wires tab
 * and page listeners that receive this activity, and watches dataLoaded on NavigationViewModel.
 * When dataLoaded is true, it turns the current secondaryItems, shownState and selectedItem into
 * JSON and hands each string to its page fragment under "jsonStr". updateTabBackground paints the
 * chosen tab and clears the others.
 */
package com.gardania.browser.navigation.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.json.typetoken.GsonUtils
import app.widget.FragmentTitlePagerAdapter
import binding.NavigationMoreBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.flyco.tablayout.SlidingTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.R
import com.gardania.browser.main.TabSelectListener
import com.gardania.browser.navigation.vm.NavigationViewModel
import com.noober.background.view.BLConstraintLayout

class NavigationMoreActivity : BaseMvvmActivity<NavigationMoreBinding, NavigationViewModel>() {

    /**
     * These defaults stay in effect when the intent carries no extras. initView overwrites them
     * before the first dataLoaded emission uses them.
     */
    var initialIndex: Int = 0
    var childPath: String = ""
    /**
     * The same list is reused for every rebuild, so it has to be cleared before new pages are
     * added.
     */
    private val mFragments = ArrayList<Fragment>()

    /**
     * Uses the same lookup pattern as the fragment binding. clContentBg and tvTitle are only
     * checked for presence. A missing view throws NullPointerException naming the last id tried.
     */
    override fun initViewBinding(): NavigationMoreBinding {
        val view = layoutInflater.inflate(R.layout.activity_navigation_more, null, false)
        var id = R.id.clContentBg
        if (ViewBindings.findChildViewById<BLConstraintLayout>(view, id) != null) {
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = R.id.slidingTabLayout
                val slidingTabLayout = ViewBindings.findChildViewById<SlidingTabLayout>(view, id)
                if (slidingTabLayout != null) {
                    id = R.id.tvTitle
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.viewPager
                        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
                        if (viewPager != null) {
                            return NavigationMoreBinding(view as ConstraintLayout, ivBack, slidingTabLayout, viewPager)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Highlights the tab at the given position and clears the background of every other tab
    fun updateTabBackground(position: Int) {
        // Relies on the strip's first child being a LinearLayout of RelativeLayout tabs; any other
        // layout throws ClassCastException.
        val tabContainer = getBinding().slidingTabLayout.getChildAt(0) as LinearLayout
        tabContainer.children.forEachIndexed { index, tab ->
            val tabBackground = (tab as RelativeLayout).getChildAt(0)
            // A position outside the tab range, such as -1, matches no index, so every tab is
            // cleared and none is highlighted.
            if (index != position) {
                tabBackground.setBackgroundResource(R.color.transparent)
            } else {
                tabBackground.setBackgroundResource(R.color.btn_bg_gradient_end)
            }
        }
    }

    override fun initView() {
        super.initView()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(getBinding().ivBack)
        immersionBar.init()

        intent?.let {
            // A missing "index" extra gives 0, and a missing "childPath" extra gives an empty
            // string because of orEmpty.
            initialIndex = it.getIntExtra(DEFAULT_INDEX, 0)
            childPath = it.getStringExtra(DEFAULT_CHILD_PATH).orEmpty()
        }
        getBinding().slidingTabLayout.setOnTabSelectListener(TabSelectListener(this, 1))
        getBinding().viewPager.addOnPageChangeListener(NavigationPageChangeListener(this))
        val viewModel = getViewModel()
        // Every successful dataLoaded emission rebuilds all three fragments, replaces the adapter
        // and jumps back to initialIndex; a failed request (false) builds no pages. The other
        // LiveData are read as they are at that moment, and a null value reaches its fragment as an
        // empty JSON string.
        viewModel.dataLoaded.observe(this, {
            // The check compares against true, so a null value is rejected just like false.
            if (it != true) return@observe
            // Without this clear, a second emission would leave six fragments against three
            // titles.
            mFragments.clear()
            val secondaryItems = viewModel.secondaryItems.value
            val adsJson = if (secondaryItems != null) GsonUtils.toJson(secondaryItems) else ""
            mFragments.add(NavigationMoreAdsFragment().apply {
                arguments = Bundle().apply {
                    putString("jsonStr", adsJson)
                }
            })
            val shownState = viewModel.shownState.value
            val tabsJson = if (shownState != null) GsonUtils.toJson(shownState) else ""
            mFragments.add(NavigationMoreTabsFragment().apply {
                arguments = Bundle().apply {
                    putString("jsonStr", tabsJson)
                    // Only the second page receives childPath.
                    putString("childPath", childPath)
                }
            })
            val selectedItem = viewModel.selectedItem.value
            val installJson = if (selectedItem != null) GsonUtils.toJson(selectedItem) else ""
            mFragments.add(NavigationMoreInstallFragment().apply {
                arguments = Bundle().apply {
                    putString("jsonStr", installJson)
                }
            })
            // A new adapter on supportFragmentManager is built on each rebuild. The title array
            // must hold at least three entries, one for each page.
            getBinding().viewPager.adapter = FragmentTitlePagerAdapter(
                supportFragmentManager, mFragments, resources.getStringArray(R.array.navigation).toCollection(ArrayList())
            )
            // The tab strip is bound only after the adapter is set, so it reads the new pages and
            // their titles.
            getBinding().slidingTabLayout.setViewPager(getBinding().viewPager)
            // ViewPager clamps an out-of-range page. For example, initialIndex 5 shows page 2, but
            // updateTabBackground(5) then highlights no tab.
            getBinding().viewPager.currentItem = initialIndex
            updateTabBackground(initialIndex)
        })
        getBinding().ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViewModel(): NavigationViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(NavigationViewModel::class.java)
    }

    /**
     * These keys match the "index" extra that NavigationFragment puts on its intents.
     */
    companion object {
        private const val DEFAULT_INDEX = "index"
        private const val DEFAULT_CHILD_PATH = "childPath"
    }
}
