package com.prilator.bgw.merchant.net.retrofit.interceptor

import com.blankj.utilcode.util.NetworkUtils
import m.e0
import m.w

/**
 * When the device has no connection, requests may only be answered from the cache.
 */
class OfflineCacheInterceptor: w {
    override fun intercept(chain: w.a): e0 {
        var request = chain.request()

        // With a connection, the request goes through unchanged.
        if (!NetworkUtils.isConnected()) {
            // "only-if-cached" forbids using the network; "max-stale=60" accepts a cached copy up
            // to 60 seconds past its expiry.
            request = request.n()
                    .n("Cache-Control", "public, only-if-cached, max-stale=60")
                    .b()
        }

        return chain.e(request)
    }
}
