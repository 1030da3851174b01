/*
 * Builds a paged screen: a root BasePageBinding holds a content binding supplied by the subclass,
 * plus loading, empty and error views, and switches between them when the view model's state
 * events fire. initContent must assign contentBinding before anything reads it, then adds optional
 * head and foot views and binds the state views. Reload from the empty view and retry from the
 * error view both go through loadData, which always runs onBeforeLoad first. Pull-to-refresh goes
 * through refreshData to vm.refresh().
 */
package com.mitabex.base.mvvm.page

import android.view.View
import androidx.viewbinding.ViewBinding
import com.mitabex.R
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.scwang.smart.refresh.header.MaterialHeader
import v2.BasePageBinding
import y2.clicks

abstract class BasePageMvvmActivity<CV : ViewBinding, out VM : PageViewModel<*>> : BaseMvvmActivity<BasePageBinding, VM>() {

    /**
     * Assigned at the start of initContent, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentBinding : CV

    /**
     * 下拉刷新功能是否可用。
     */
    private val refreshEnabled: Boolean = true

    /**
     * 下拉刷新头部。
     */
    open fun createHeader(): MaterialHeader {
        return MaterialHeader(this)
    }

    /**
     * These getters read rootBinding on each access, so an override changes which view both the
     * show methods and the bind methods act on.
     */
    open val emptyView: View
        get() = rootBinding.content.emptyView
    open val errorView: View
        get() = rootBinding.content.errorView
    open val loadingView: View
        get() = rootBinding.content.loadingView
    /**
     * Only showEmpty, showError and showContent change this view's visibility; showLoading leaves
     * it as the last state set it.
     */
    private val refreshLayout: View
        get() = rootBinding.refreshLayout

    /**
     * 创建头部 View。
     */
    open fun createHeaderView(): View? {
        return null
    }

    /**
     * 创建底部 View。
     */
    open fun createFooterView(): View? {
        return null
    }

    abstract fun initContentViewBinding() : CV

    override fun initViewBinding(): BasePageBinding {
        return BasePageBinding.inflate(layoutInflater)
    }

    /**
     * 下拉刷新功能是否可用。
     */
    open fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    /**
     * 加载之前调用。
     */
    open fun onBeforeLoad() {
    }

    override fun initRefresh() {
        super.initRefresh()
        rootBinding.refreshLayout.apply {
            z(isRefreshEnabled())
            // The header and the refresh listener are installed only when isRefreshEnabled returns
            // true.
            if (isRefreshEnabled()) {
                F(createHeader())
                C { onRefresh() }
            }
        }
    }

    /**
     * Every load, including those started by onReload and onRetry, runs onBeforeLoad before the
     * base load.
     */
    override fun loadData() {
        onBeforeLoad()
        super.loadData()
    }

    open fun onReload() {
        loadData()
    }

    open fun bindEmptyView(emptyView: View?) {
        if (emptyView == null) {
            return
        }
        // 因为触发重新加载事件的 View 可能有多个，这里确保它们是同一个触发逻辑。
        val btnRefresh = emptyView.findViewById<View>(R.id.btnRefresh)!!
        btnRefresh.visibility = View.GONE
        btnRefresh.clicks {
            onReload()
        }
        emptyView.findViewById<View>(R.id.vgContent).clicks {
            onReload()
        }
    }

    open fun onRetry() {
        loadData()
    }

    open fun bindErrorView(errorView: View?) {
        if (errorView == null) {
            return
        }
        // The error view is wired the same way as the empty view, but taps route to onRetry.
        val btnRefresh = errorView.findViewById<View>(R.id.btnRefresh)!!
        btnRefresh.visibility = View.GONE
        btnRefresh.clicks {
            onRetry()
        }
        errorView.findViewById<View>(R.id.vgContent).clicks {
            onRetry()
        }
    }

    open fun bindLoadingView(loadingView: View?) {

    }

    /**
     * 触发刷新动作，可以由子类主动触发，不需要 UI 控件触发。
     */
    protected open fun refreshData() {
        // 调用 VM 的刷新方法。
        vm.refresh()
    }

    private fun onRefresh() {
        refreshData()
    }

    /**
     * contentBinding is assigned before super.initContent so that code running inside the base
     * call can already use it.
     */
    override fun initContent() {
        contentBinding = initContentViewBinding()
        super.initContent()
        createHeaderView()?.let { view ->
            rootBinding.vgHead.addView(view)
        }
        createFooterView()?.let { view ->
            rootBinding.vgFoot.addView(view)
        }
        // Head and foot views go into their own containers, while the content root is placed in
        // flContent.
        rootBinding.flContent.addView(contentBinding.root)
        // 绑定视图。
        bindLoadingView(loadingView)
        bindEmptyView(emptyView)
        bindErrorView(errorView)
    }

    open fun showEmpty() {
        emptyView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
        refreshLayout.visibility = View.GONE
    }

    open fun showError() {
        errorView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        refreshLayout.visibility = View.GONE
    }

    open fun showLoading() {
        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    open fun showContent() {
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        vm.state().apply {
            loadingEvent().observe(this@BasePageMvvmActivity) {
                showLoading()
            }
            emptyEvent().observe(this@BasePageMvvmActivity) {
                showEmpty()
            }
            errorEvent().observe(this@BasePageMvvmActivity) {
                showError()
            }
            contentEvent().observe(this@BasePageMvvmActivity) {
                showContent()
            }
            refreshingEvent().observe(this@BasePageMvvmActivity) {
                // The !! throws NullPointerException if refreshingEvent emits null.
                rootBinding.refreshLayout.p(it!!)
            }
        }
    }
}
