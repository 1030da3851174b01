/*
 * Cancels the Retrofit call only if the deferred is already cancelled when this callback runs;
 * after normal or failed completion the call is left alone.
 */
package com.mitabex.network.adapter

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

class CallCancelAction(
    private val deferred: CompletableDeferred<Any>,
    private val call: Call<Any>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (deferred.isCancelled) {
            call.cancel()
        }
    }
}
