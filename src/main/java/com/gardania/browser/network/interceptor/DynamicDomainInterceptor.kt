/*
 * Rewrites each request's host to the currently selected dynamic domain and, if that call throws,
 * tries the other entries of DynamicDomainManager.domainList in order, recording the index of the
 * first one that returns a response. Requests whose host is a test host pass through untouched.
 * Failover is skipped for canceled calls, when the stored index is below zero, or when the list
 * holds only one domain. If every alternative fails, a request whose path ends in array.json gets
 * one last attempt against the CDN address before the original exception is rethrown.
 */
package com.gardania.browser.network.interceptor

import com.gardania.browser.network.DynamicDomainManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import com.gardania.browser.BuildConfig
import java.util.Objects

class DynamicDomainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // 如果是 test 环境，直接返回原始请求
        if (DynamicDomainManager.isTestHost(originalRequest.url.host)) {
            return chain.proceed(originalRequest)
        }

        // Only the host is swapped here, so scheme, port, path and query stay those of the
        // original URL; the retries below also take the scheme from the list entry.
        val baseUrl = originalRequest.url.newBuilder()
            .host(DynamicDomainManager.getDomain().toHttpUrl().host)
            .build()
        val newRequest = originalRequest.newBuilder().url(baseUrl).build()
        try {
            val response = chain.proceed(newRequest)
            return response
        } catch (e: Exception) {
            (if (BuildConfig.DEBUG) "原始网络请求 异常${e.message ?: ""} request:" + Objects.toString(baseUrl.toUrl()) else "")
            val lastDomainIndex = DynamicDomainManager.getDomainIndex()
            // 如果是用户主动取消（Canceled），不要尝试其他地址
            val isUserCanceled = e.message?.contains("Canceled") == true
            // With three domains and index 0 failing, the loop tries entries 1 and then 2. With a
            // single domain or an index of -1, the exception is rethrown at once.
            if (!isUserCanceled && lastDomainIndex > -1 && DynamicDomainManager.domainList.size > 1) {
                for (i in DynamicDomainManager.domainList.indices) {
                    if (i == lastDomainIndex) continue
                    try {
                        val retryRequest = originalRequest.newBuilder().url(
                            originalRequest.url.newBuilder()
                                .host(DynamicDomainManager.domainList[i].toHttpUrl().host)
                                .scheme(DynamicDomainManager.domainList[i].toHttpUrl().scheme)
                                .build()
                        ).build();
                        (if (BuildConfig.DEBUG) "DynamicDomainInterceptor 2 request:" + Objects.toString(retryRequest.url.toUrl()) else "")
                        val response = chain.proceed(retryRequest)
                        (if (BuildConfig.DEBUG) "DynamicDomainInterceptor 3 request:" + Objects.toString(retryRequest.url.toUrl()) else "")
                        // The index is updated only after a retry returns a response; a retry that
                        // throws leaves it unchanged.
                        DynamicDomainManager.setDomainIndex(i)
                        return response
                    } catch (ex: Exception) {
                        (if (BuildConfig.DEBUG) "重试 ${i + 1} 异常${ex.message ?: ""}" else "")
                    }
                }

                // 如果第一个接口数组重试了所有地址还失败，尝试第二个取数组（CDN）
                val path = originalRequest.url.toUrl().path;
                // The CDN request replaces the whole URL, so the original path and query are not
                // carried over to it.
                if (path.endsWith("array.json")) {
                    try {
                        val cdnRequest = originalRequest.newBuilder()
                            .url(DynamicDomainManager.getCdnAddress().toHttpUrl())
                            .build();
                        (if (BuildConfig.DEBUG) "DynamicDomainInterceptor 4 request" else "")
                        val response = chain.proceed(cdnRequest)
                        (if (BuildConfig.DEBUG) "DynamicDomainInterceptor 5 request" else "")
                        return response
                    } catch (ex: Exception) {
                        (if (BuildConfig.DEBUG) "重试CDN失败${ex.message ?: ""}" else "")
                    }
                }
            }
            // Rethrows the exception from the first attempt, not from any retry, so callers see
            // the failure of the selected domain.
            throw e
        }
    }
}
