/*
 * Combines the error check, which unwraps an ApiResponse into its data, with the io-to-main
 * transformer, in that order. Callers compose one transformer per request, and showSuccess is
 * passed on to the error check.
 */
package com.prilator.bgw.merchant.net.retrofit.transformer

import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import app.net.rx.RxTransformers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * 默认转换器
 */
 class DefaultTransformer<T>(private var showSuccess: Boolean = false) : ObservableTransformer<ApiResponse<T>, T> {

    override fun apply(upstream: Observable<ApiResponse<T>>): ObservableSource<T> {

        return upstream
                .compose<T>(ErrorCheckTransformer.create<T>(showSuccess))
                .compose<T>(RxTransformers.ioToMain())
    }
}
