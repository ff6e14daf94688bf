package com.prilator.bgw.merchant.net.retrofit.transformer

import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import f.o.d.f.a
import i.a.a.b.g0
import i.a.a.b.l0
import i.a.a.b.m0

/**
 * 默认转换器
 */
 class DefaultTransformer<T>(private var showSuccess: Boolean = false) : m0<ApiResponse<T>, T> {

    override fun apply(upstream: g0<ApiResponse<T>>): l0<T> {

        // The error check runs first, so the next stage already receives the unwrapped data rather
        // than the ApiResponse.
        return upstream
                .compose<T>(ErrorCheckTransformer.create<T>(showSuccess))
                .compose<T>(a.a())
    }
}
