/*
 * Runs a handler's request on the IO dispatcher, then on the caller's context hands the result to
 * block when check accepts it, or to onFailure otherwise. Any other exception except cancellation
 * also reaches onFailure. onFinally runs on every path, and the loading flag brackets the whole
 * call when showLoading is set.
 */
package com.mitabex.base.mvvm

import com.mitabex.BuildConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 包裹异步方法的执行
 */
internal suspend fun CoroutineScope.LoadingWrapper(
    handler: RequestHandler<*>,
    viewModel: BaseViewModel,
) {
    // 开始前
    if (handler.showLoading) {
        viewModel.states.loading.value = true
    }

    // Declared outside the try so that catch and finally can read it. It stays null if
    // startupCoroutine throws.
    var result: Any? = null
    try {
        result = withContext(Dispatchers.IO) {
            handler.startupCoroutine()
        }
        if (handler.check(result, handler.checkArgument)) {
            // If a null result passes check, the !! throws here and the catch branch calls
            // onFailure.
            handler.block(result!!)
        } else {
            handler.onFailure(result)
        }
    } catch (e: CancellationException) {
        // cancelled
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.message
        }
        handler.onFailure(result)
    } finally {// 结束后
        handler.onFinally(result)
    }
    if (handler.showLoading) {
        viewModel.states.loading.value = false
    }
}
