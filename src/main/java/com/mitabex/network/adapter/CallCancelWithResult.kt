/*
 * Cancels the Retrofit call only if the deferred Response is cancelled when this runs; the cause
 * argument is never read.
 */
package com.mitabex.network.adapter

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Response

class CallCancelWithResult(
    private val deferred: CompletableDeferred<Response<Any>>,
    private val call: Call<Any>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (deferred.isCancelled) {
            call.cancel()
        }
    }
}
