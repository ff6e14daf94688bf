package com.prilator.bgw.merchant.net.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a 30-second shared-cache lifetime to every response, so repeating the same request within
 * that window can be answered from the cache.
 */
class NetCacheInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = 30

        return response.newBuilder()
                .header("Cache-Control", "public, max-age=$cacheControl")
                .removeHeader("Pragma")
                .build()
    }
}
