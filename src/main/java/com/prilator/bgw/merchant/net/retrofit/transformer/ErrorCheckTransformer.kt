/*
 * Maps each ApiResponse to its payload. A response whose code is OAUTHFAIL or FAIL becomes an
 * ApiException carrying the server's code and message, so it reaches the subscriber as an error
 * instead of a value. When the success flag is set, the message text is emitted as the payload
 * instead.
 */
package com.prilator.bgw.merchant.net.retrofit.transformer

import android.text.TextUtils
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import com.lambda.retrofit.model.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * 错误检查转换器
 */
class ErrorCheckTransformer<T>(private val mShowSuccess: Boolean) : ObservableTransformer<ApiResponse<T>, T> {

    override fun apply(upstream: Observable<ApiResponse<T>>): ObservableSource<T> {
        return upstream.map { result ->

            if (result == null) {
                throw ApiException("ERROR", "网络不给力")
            } else {
                val code = result.code

                // Both failure codes raise the same exception. Any other code, including an
                // unknown one, is treated as success.
                if (TextUtils.equals(code, "OAUTHFAIL")) {
                    throw ApiException(result.code, result.message)
                } else if (TextUtils.equals(code, "FAIL")) {
                    throw ApiException(result.code, result.message)
                } else {
                    // Overwrites data with the message, so a caller that asked for showSuccess
                    // receives the message text, not the original payload.
                    if (mShowSuccess) {
                        try {
                            result.data = result.message as T
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw ApiException(result.code, result.message)
                        }

                    }
                    return@map result.data as T
                }

            }
        }

    }

    companion object {

        fun <T> create(showSuccess: Boolean): ErrorCheckTransformer<T> {
            return ErrorCheckTransformer(showSuccess)
        }
    }
}
