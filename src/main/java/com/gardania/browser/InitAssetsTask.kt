/*
 * Initializes the app's bundled assets through SettingsManager using the application instance;
 * InitAssetsTask wraps this call as a suspend block that ignores its CoroutineScope argument.
 */
package com.gardania.browser

import android.content.res.AssetManager

import kotlinx.coroutines.CoroutineScope

import com.gardania.browser.v2ray.handler.SettingsManager

fun AppViewModel.initAssetsTask(assets: AssetManager){
    SettingsManager.initAssets(getAppInstance(), assets)
}

/**
 * initAssetsTask as a coroutine block, as HomeFragment launches it.
 */
class InitAssetsTask(
    private val viewModel: AppViewModel,
    private val assets: AssetManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.initAssetsTask(assets)
}
