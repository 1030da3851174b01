package com.mitabex.function.ui

import android.app.Activity

/**
 * App前后台监听（适用于应用进程内监听）
 */
interface AppFrontBackListener{

    /**
     * 应用进入前台
     */
    fun onFront(activity: Activity)

    /**
     * 应用进入后台
     */
    fun onBack(activity: Activity)

}
