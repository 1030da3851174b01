/*
 * Turns the paged screen into a list screen: the content binding is a ListPageBinding whose rvList
 * gets a LinearLayoutManager and the subclass's adapter. When enabled, load-more is wired to
 * vm.loadMore. listState values from the view model are mapped onto calls on refreshLayout.
 */
package com.mitabex.base.mvvm.page.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.base.mvvm.page.BasePageMvvmActivity
import com.scwang.smart.refresh.footer.BallPulseFooter
import v2.ListPageBinding

/**
 * 基础列表页面。支持上拉加载更多。
 * @param VM out 表示只用作返回类型。
 * @param E 列表适配器类型。
 */
abstract class BaseListPageMvvmActivity<out VM : ListPageViewModel<*>, E : RecyclerView.Adapter<*>> : BasePageMvvmActivity<ListPageBinding, VM>() {

    /**
     * Set in setupRecyclerView, so an override that skips the super call must assign it itself.
     */
    lateinit var adapter: E

    /**
     * Always false, so load-more stays off unless isLoadMoreEnabled is overridden.
     */
    private var loadMoreEnabled: Boolean = false

    private fun onLoadMore() {
        vm.loadMore()
    }

    abstract fun createAdapter(): E

    open fun isLoadMoreEnabled(): Boolean {
        return loadMoreEnabled
    }

    open fun createFooter(): BallPulseFooter {
        return BallPulseFooter(this)
    }

    override fun initContentViewBinding(): ListPageBinding {
        return ListPageBinding.inflate(layoutInflater)
    }

    /**
     * super installs the refresh header first; the footer and load-more listener are added only
     * when isLoadMoreEnabled returns true.
     */
    override fun initRefresh() {
        super.initRefresh()
        rootBinding.refreshLayout.apply {
            y(isLoadMoreEnabled())
            if (isLoadMoreEnabled()) {
                D(createFooter())
                B { onLoadMore() }
            }
        }
    }

    override fun initContent() {
        super.initContent()
        // super.initContent has already assigned contentBinding, so rvList can be read here.
        val rvList = contentBinding.rvList
        setupRecyclerView(rvList)
    }

    open fun setupRecyclerView(rvList: RecyclerView) {
        rvList.layoutManager = LinearLayoutManager(this)
        adapter = createAdapter()
        rvList.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each listState value is matched against four states, and any other value is ignored.
        vm.listState().observe(this) {
            if (it == ListPageViewModel.ListPageViewModelState.RefreshStarted) {
                rootBinding.refreshLayout.l(true)
            } else if (it == ListPageViewModel.ListPageViewModelState.RefreshStopped) {
                rootBinding.refreshLayout.l(false)
            } else if (it == ListPageViewModel.ListPageViewModelState.LoadMoreFinished) {
                rootBinding.refreshLayout.m()
            } else if (it == ListPageViewModel.ListPageViewModelState.RefreshFinished) {
                rootBinding.refreshLayout.x()
            }
        }

    }
}
