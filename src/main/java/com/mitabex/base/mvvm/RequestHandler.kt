/*
 * Holds one suspend request together with its loading and error flags and its success, failure and
 * finish callbacks. start launches it in the view model's scope and passes the handler and the
 * view model to LoadingWrapper.
 */
package com.mitabex.base.mvvm

import androidx.lifecycle.viewModelScope
import com.mitabex.base.BaseApplication
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 一次网络请求：在 viewModel 的作用域中执行 action，检查结果后回调成功、失败与结束
 */
class RequestHandler<T>(val viewModel: BaseViewModel, val action: suspend () -> T) {
    var showLoading = true
    /** Whether the response checker shows the server's error message. */
    var showError = true
    /**
     * Each callback starts empty, so a caller sets only the ones it needs.
     */
    var onSuccess: suspend (T) -> Unit = {}
    var onFailure: suspend (T?) -> Unit = {}
    var onFinish: suspend (T?) -> Unit = {}
    /** Where the request's callbacks run, in addition to the view model's scope. */
    var dispatcher: CoroutineContext = EmptyCoroutineContext

    /**
     * The argument given to check is just showError.
     */
    val checkArgument: Boolean get() = showError

    /**
     * Success only when the application's checker returns exactly true; null or any other value
     * counts as failure.
     */
    fun check(result: Any?, argument: Boolean): Boolean =
        BaseApplication.instance.responseChecker()(result, argument) == true

    /**
     * The cast to T is unchecked at runtime, so a wrong type only fails where T is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun block(result: Any) = onSuccess(result as T)

    /**
     * Calls invoke on this.onFailure so the lambda property is chosen, not this function of the
     * same name.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun onFailure(result: Any?) = this.onFailure.invoke(result as T?)

    @Suppress("UNCHECKED_CAST")
    suspend fun onFinally(result: Any?) = onFinish(result as T?)

    /**
     * this@RequestHandler is needed because inside launch this is the CoroutineScope; the job is
     * cancelled when the view model is cleared.
     */
    fun start(): Job = viewModel.viewModelScope.launch(dispatcher) { LoadingWrapper(this@RequestHandler, viewModel) }
}
