package com.mitabex.base

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.ActivityTracker

/**
 * 基础Application：保存全局上下文，按顺序初始化组件与全局ViewModel
 */
abstract class BaseApplication : Application() {

    /**
     * 主界面，进程被杀后恢复时从这里重新启动
     */
    abstract fun mainActivityClass(): Class<*>

    /**
     * 网络响应检查，RequestHandler 用它判断请求是否成功
     */
    open fun responseChecker(): (Any?, Any?) -> Any? = BaseCallbacks.defaultResponseChecker

    open fun uiConfig(): Any? = null

    abstract fun initAppViewModel()

    open fun initComponents() {}

    open fun isLogEnabled() = false

    open val activityObserver: LifecycleObserver? = null

    open val fragmentObserver: LifecycleObserver? = null

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Components first: the app view model reads the stores and the base URL they set up.
        initComponents()
        initAppViewModel()
    }

    /**
     * An activity restored after the process was killed has lost its state: start over from the
     * main screen.
     */
    open fun onKilledAfterResume(activity: BaseActivity) {
        activity.startActivity(
            Intent(activity, mainActivityClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }

    companion object {
        @JvmField
        var context: Context? = null

        lateinit var instance: BaseApplication

        fun getContext(): Context = context!!
    }
}
