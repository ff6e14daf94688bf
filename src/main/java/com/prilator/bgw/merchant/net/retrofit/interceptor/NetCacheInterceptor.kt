package com.prilator.bgw.merchant.net.retrofit.interceptor

import m.e0
import m.w

/**
 * Adds a 30-second shared-cache lifetime to every response, so repeating the same request within
 * that window can be answered from the cache.
 */
class NetCacheInterceptor: w {
    override fun intercept(chain: w.a): e0 {
        val response = chain.e(chain.request())
        val cacheControl = 30

        return response.G0()
                .v("Cache-Control", "public, max-age=$cacheControl")
                .D("Pragma")
                .c()
    }
}
