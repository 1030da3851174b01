/*
 * Shows a banner and two five-column grids of ads. Data flows one way. On resume, if either grid
 * is empty, a RequestHandler runs NavAdRepoBackupLambda and hands success to NavAdBannerLambda.
 * The results come back through three LiveData watched in observeViewModel: secondaryItems feeds
 * the banner, selectedItem feeds the first grid and shownState feeds the second. The two arrow
 * rows open NavigationMoreActivity, passing index 0 or 1 as the page to open on.
 */
package com.gardania.browser.navigation.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gardania.browser.ClickDispatcher
import app.navigation.adapters.AdAdapter
import app.navigation.adapters.AdGroupAdapter
import app.orientation.DividerOrientation
import binding.NavigationFragmentBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.RequestHandler
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.R
import com.gardania.browser.ext.setGridLayoutManager
import com.gardania.browser.navigation.vm.NavAdBannerLambda
import com.gardania.browser.navigation.vm.NavAdRepoBackupLambda
import com.gardania.browser.navigation.vm.NavigationAltViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import decoration.SpacingItemDecoration

class NavigationFragment : BaseMvvmFragment<NavigationFragmentBinding, NavigationAltViewModel>() {

    /**
     * The lazy adapters are shared by setupRecycler and the observers. The instance attached to
     * each RecyclerView is therefore the same one that receives submitted lists.
     */
    private val hotAdapter by lazy { AdAdapter() }
    private val webAdapter by lazy { AdGroupAdapter() }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            //默认状态栏字体颜色为黑色
            .statusBarDarkFont(true)
            .titleBar(getBinding().scrollView)
            .init()
        // The load runs when either list is empty, not only when both are. An empty or failed
        // result is retried on every resume, and both lists are fetched again even if one is
        // already filled.
        if (hotAdapter.items.isEmpty() || webAdapter.items.isEmpty()) {
            val viewModel = getViewModel()
            RequestHandler(
                viewModel,
                NavAdRepoBackupLambda(viewModel)
            ).apply {
                onSuccess = NavAdBannerLambda(viewModel)
                showLoading = false
                start()
            }
        }
    }

    /**
     * NewInstanceFactory needs a no-argument constructor. Because the owner is this fragment, the
     * ViewModel belongs to the fragment and is not shared with its activity.
     */
    override fun initViewModel(): NavigationAltViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(NavigationAltViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = getViewModel()
        // Each emission builds a new AdBannerAdapter and again registers the banner's lifecycle
        // observer and a fresh CircleIndicator.
        viewModel.secondaryItems.observe(this, Observer { hotItems ->
            getBinding().banner.setAdapter(AdBannerAdapter(hotItems, this)).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(context))
        })
        viewModel.selectedItem.observe(this, Observer {
            hotAdapter.submitList(it)
        })
        viewModel.shownState.observe(this, Observer {
            webAdapter.submitList(it)
        })
    }

    override fun initArgs(view: View) {
        getBinding().llHotArrow.setOnClickListener {
            // The "index" extra becomes NavigationMoreActivity's initialIndex, so this arrow opens
            // the first page and the next arrow opens the second.
            startActivity(Intent(requireContext(), NavigationMoreActivity::class.java).putExtra("index", 0))
        }
        getBinding().llWebArrow.setOnClickListener {
            startActivity(Intent(requireContext(), NavigationMoreActivity::class.java).putExtra("index", 1))
        }
        // Both grids must be set up here, before observeViewModel submits lists, or the lists
        // would reach adapters that are not attached.
        setupRecycler(getBinding().recycler1)
        setupRecycler(getBinding().recycler2)
    }

    /**
     * Builds the binding by hand. It inflates the layout without a parent and looks up each
     * required child in turn. id always holds the last id looked up, so the exception names the
     * first missing view. tvHotTitle and tvWebTitle are only checked for presence and are not
     * stored in the binding. The root must be a ConstraintLayout, or the cast throws.
     */
    override fun initViewBinding(): NavigationFragmentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_navigation, null, false)
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<Banner<*, *>>(view, id)
        if (banner != null) {
            id = R.id.llHotArrow
            val llHotArrow = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (llHotArrow != null) {
                id = R.id.llWebArrow
                val llWebArrow = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (llWebArrow != null) {
                    id = R.id.recycler1
                    val recycler1 = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recycler1 != null) {
                        id = R.id.recycler2
                        val recycler2 = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recycler2 != null) {
                            id = R.id.scrollView
                            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                            if (scrollView != null) {
                                id = R.id.tvHotTitle
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tvWebTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        return NavigationFragmentBinding(
                                            view as ConstraintLayout, banner, llHotArrow, llWebArrow,
                                            recycler1, recycler2, scrollView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both grids use five columns with a spacing of 10. The adapter is picked by comparing against
     * recycler1: recycler1 gets hotAdapter with a ClickDispatcher built from 5, and any other
     * RecyclerView gets webAdapter with one built from 6.
     */
    private fun setupRecycler(recycler: RecyclerView) {
        recycler.setGridLayoutManager(5)
        recycler.addItemDecoration(SpacingItemDecoration(requireContext()).apply {
            orientation = DividerOrientation.GRID
            setGridLayoutSpacing(10)
        })
        val onItemClickListener: ClickDispatcher
        val adapter: BaseQuickAdapter<Any, *>
        if (recycler == getBinding().recycler1) {
            adapter = hotAdapter
            onItemClickListener = ClickDispatcher(5, adapter, this)
        } else {
            adapter = webAdapter
            onItemClickListener = ClickDispatcher(6, adapter, this)
        }
        adapter.setOnItemClickListener(onItemClickListener)
        recycler.adapter = adapter
    }
}
