/*
 * Takes an AES key and an RSA public key at construction, forwards each request down the chain
 * unchanged and returns its response as received.
 */
package com.gardania.browser.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.security.PublicKey
import javax.crypto.SecretKey

class EncryptionInterceptor(
    private val aesKey: SecretKey,
    private val rsaPublicKey: PublicKey
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 继续请求并获取响应
        val response = chain.proceed(originalRequest)

        return response;
    }
}
