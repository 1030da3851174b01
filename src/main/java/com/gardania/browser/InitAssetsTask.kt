package com.gardania.browser

import android.content.res.AssetManager

import com.gardania.browser.v2ray.handler.SettingsManager

/**
 * Runs asset setup with the application instance as an AppViewModel task.
 */
fun AppViewModel.initAssetsTask(assets: AssetManager){
    SettingsManager.initAssets(getAppInstance(), assets)
}
