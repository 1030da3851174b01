/*
 * Base fragment that fixes the order of setup callbacks for subclasses. onAttach keeps the host
 * only when it is a BaseActivity. onCreate then uses that host's application to add the
 * application's fragmentObserver beside the BuildConfig observer. The view comes from
 * inflateLayout, and initArgs, initViews, initData and loadData then run on it in that order.
 * onDestroyView drops the host reference.
 */
package com.mitabex.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import util.BuildConfig

abstract class BaseFragment : Fragment() {
    //-----------FREE PROPERTY--------------
    var mActivity: BaseActivity? = null

    //-----------FREE METHOD--------------
    abstract fun inflateLayout(inflater: LayoutInflater, parent: ViewGroup?): View
    open fun initArgs(root: View) {}
    open fun initViews(root: View) {}
    open fun initData(root: View) {}
    protected open fun loadData() {}

    //-------------FRAGMENT GENERAL METHODS-----------------
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity stays null when the host is any other FragmentActivity, so the application
        // observer in onCreate is then not added.
        val fragmentActivity: FragmentActivity? = getActivity()
        if (fragmentActivity is BaseActivity) {
            this.mActivity = fragmentActivity
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(BuildConfig.lifecycleObserver)
        mActivity?.application?.apply{
            (this as? BaseApplication)?.fragmentObserver?.apply {
                lifecycle.addObserver(this)
            }
        }
    }

    /**
     * The container is passed as the parent; whether to attach to it is left to inflateLayout,
     * which cannot return null.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateLayout(inflater, container)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initArgs(view)
        initViews(view)
        initData(view)
        loadData()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        this.mActivity = null
    }
}
