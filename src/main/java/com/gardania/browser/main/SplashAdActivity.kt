/*
 * Shows an image layout while a splash ad is fetched. The fetch runs through RequestHandler on the
 * Main dispatcher, and its result goes to SplashAdResultHandler. Updates on splashAdLiveData are
 * handled separately by SplashAdLoadedHandler. A delayed task is posted on the root view as soon
 * as the request is started.
 */
package com.gardania.browser.main

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import binding.ActivitySplashAdBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.FunctionObserver
import com.mitabex.base.mvvm.RequestHandler
import com.gardania.browser.R
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers

class SplashAdActivity : BaseMvvmActivity<ActivitySplashAdBinding, MainViewModel>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val mRunnable = DeferredScreenTask(17, this)

    override fun initViewBinding(): ActivitySplashAdBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash_ad, null, false)
        val id = R.id.image
        // The layout must contain the image view, or creation fails with the resource name of the
        // missing ID.
        val image = ViewBindings.findChildViewById<ImageView>(view, id)
        if (image == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ActivitySplashAdBinding(view as FrameLayout, image)
    }

    override fun initViewModel(): MainViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(MainViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.splashAdLiveData.observe(this, FunctionObserver(7, SplashAdLoadedHandler(this)))
    }

    override fun initObserver() {
        val request = RequestHandler(viewModel, FetchSplashAdAction(viewModel))
        request.onSuccess = SplashAdResultHandler(viewModel)
        // Unlike the requests in the main screen, this one is set to run on the Main dispatcher.
        request.dispatcher = Dispatchers.Main
        request.showLoading = false
        request.start()
        // Posted every time, 3000 ms after the request is started, whether the ad result has
        // arrived or not.
        binding.rootView.postDelayed(mRunnable, 3000)
    }
}
