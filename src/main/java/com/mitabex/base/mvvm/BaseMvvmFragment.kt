/*
 * Fragment counterpart of the MVVM activity base. inflateLayout creates the ViewModel, adds it as
 * an observer of the fragment lifecycle and returns the binding's root. initViews then subscribes
 * the ViewModel's events to callbacks that act through the fragment's host activity. onDestroy
 * removes the lifecycle observer.
 */
package com.mitabex.base.mvvm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mitabex.base.NoOpCallbacks
import androidx.viewbinding.ViewBinding

import com.mitabex.base.BaseFragment

abstract class BaseMvvmFragment<V : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    @get:JvmName("binding") @set:JvmName("binding")
    lateinit var binding: V
    @get:JvmName("viewModel") @set:JvmName("viewModel")
    lateinit var viewModel: VM
    /**
     * Ignores the inflater and container: the view comes entirely from initViewBinding, which runs
     * after the ViewModel is set.
     */
    final override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        viewModel = initViewModel()
        lifecycle.addObserver(getViewModel())
        binding = initViewBinding()
        return getBinding().root
    }

    /**
     * Receives the created view; the observers registered here need viewLifecycleOwner, which is
     * only available while a view exists.
     */
    final override fun initViews(view: View) {
        observeViewModel()
    }

    override fun loadData() {
        getViewModel()
    }

    fun getBinding(): V {
        return binding
    }

    fun getViewModel(): VM {
        return viewModel
    }

    /**
     * 将ViewModel当中的事件，绑定到BaseMvvmFragment中
     */
    open fun observeViewModel() {
        getViewModel().action.run {
            // The observers use the view's lifecycle, so a recreated view does not add a second set.
            finishEvent.observe(viewLifecycleOwner, FragmentFinishAction(this@BaseMvvmFragment)) //结束Activity
            loadDialogEvent.observe(viewLifecycleOwner, FragmentLoadingToggle(this@BaseMvvmFragment)) //加载圈
            startActivityEvent.observe(viewLifecycleOwner, FragmentActivityStarter(this@BaseMvvmFragment)) //启动Activity
            customEvent.observe(viewLifecycleOwner, NoOpCallbacks.ignoreFragmentEvent)
        }
    }

    /**
     * Fragment 赋予 ViewBinding 功能
     */
    abstract fun initViewBinding(): V

    /**
     * Fragment 赋予 ViewModel 功能
     */
    abstract fun initViewModel(): VM

    /**
     * 资源的回收工作
     */
    final override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy running before inflateLayout has assigned the ViewModel.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(getViewModel())
        }
    }
}
