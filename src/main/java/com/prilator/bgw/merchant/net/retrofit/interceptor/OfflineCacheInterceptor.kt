/*
 * When the device reports no network connection, the outgoing request is rewritten to accept only
 * a cached response up to 60 seconds stale; otherwise it passes through unchanged.
 */
package com.prilator.bgw.merchant.net.retrofit.interceptor

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=60")
                    .build()
        }

        return chain.proceed(request)
    }
}
