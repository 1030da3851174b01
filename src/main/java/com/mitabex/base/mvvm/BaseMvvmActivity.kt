/*
 * Gives activities a ViewModel and a ViewBinding. initView creates the ViewModel, registers it as
 * a lifecycle observer, then builds the binding and sets its root as content. initData then
 * subscribes the ViewModel's finish, loading, start-activity and custom events to small callback
 * objects that act on this activity. onDestroy unregisters the ViewModel from the lifecycle.
 */
package com.mitabex.base.mvvm

import com.mitabex.base.NoOpCallbacks
import androidx.viewbinding.ViewBinding

import com.mitabex.base.BaseActivity

/**
 * Mvvm Activity封装，封装了ViewBinding和ViewModel
 *
 * 本Activity支持 MVVM，就是在Activity基础上添加了ViewBinding和ViewModel
 */
abstract class BaseMvvmActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    @get:JvmName("binding") @set:JvmName("binding")
    lateinit var binding: V //ViewBinding
    @get:JvmName("viewModel") @set:JvmName("viewModel")
    lateinit var viewModel: VM //ViewModel

    /**
     * 创建ViewModel和ViewBinding，并设置布局
     */
    override fun initView() {
        // The ViewModel is created before the binding, so it already exists when initViewBinding
        // runs.
        viewModel = initViewModel()
        //ViewModel监听Activity的生命周期
        lifecycle.addObserver(getViewModel())

        binding = initViewBinding()
        setContentView(getBinding().root)
    }

    /**
     * This is final, so subclasses change event handling by overriding observeViewModel instead.
     */
    final override fun initData() {
        observeViewModel() //注册监听action
    }

    /**
     * This only reads the property, which throws if initView has not yet assigned it.
     */
    override fun initObserver() {
        getViewModel()
    }

    fun getBinding(): V {
        return binding
    }

    fun getViewModel(): VM {
        return viewModel
    }

    open fun observeViewModel() {
        observerViewModel(getViewModel())
    }

    /**
     * 将ViewModel当中的事件，绑定到BaseMvvmActivity中
     */
    fun observerViewModel(viewModel: BaseViewModel) = viewModel.action.run {
        finishEvent.observe(this@BaseMvvmActivity, FinishAction(this@BaseMvvmActivity)) //结束Activity事件
        loadDialogEvent.observe(this@BaseMvvmActivity, LoadingToggle(this@BaseMvvmActivity)) //加载圈事件
        startActivityEvent.observe(this@BaseMvvmActivity, ActivityStarter(this@BaseMvvmActivity)) //启动Activity
        customEvent.observe(this@BaseMvvmActivity, NoOpCallbacks.ignoreActivityEvent)
    }

    /**
     * 资源的回收工作
     */
    override fun onDestroy() {
        super.onDestroy()
        // The check keeps onDestroy from throwing when initView never ran.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(getViewModel())
        }
    }

    /**
     * Activity 赋予 ViewBinding 功能
     */
    abstract fun initViewBinding(): V

    /**
     * Activity 赋予 ViewModel 功能
     */
    abstract fun initViewModel(): VM
}
