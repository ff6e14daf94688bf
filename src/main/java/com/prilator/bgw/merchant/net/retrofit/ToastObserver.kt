/*
 * Handles errors like DialogObserver but shows no dialog. Errors become toasts, an OAUTHFAIL error
 * also clears the token and restarts login, and String items can be shown as success toasts.
 */
package com.prilator.bgw.merchant.net.retrofit

import android.text.TextUtils

import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.login.LoginActivity
import app.util.PrefsStore
import app.util.ToastHelper
import com.lambda.retrofit.model.ApiException

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import retrofit2.HttpException

open class ToastObserver<T>(private var showSuccess: Boolean = false) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is ApiException) {
            ToastHelper.showErrorToast(e.msg)
            //授权失效，清除登录信息并重新登录
            if (e.code == "OAUTHFAIL") {
                PrefsStore.clearToken()
                LoginActivity.startClearTask(App.getInstance())
            }
        } else if (e is HttpException) {
            val networkError = "网络不给力"
            // Codes of 500 and above use the net_error resource; below that, the exception message
            // is shown, or the fallback text when the message is empty.
            if (e.code() >= 500) {
                ToastHelper.showErrorToast(App.getInstance().getString(R.string.net_error))
            } else {
                ToastHelper.showErrorToast(if (!TextUtils.isEmpty(e.message)) e.message else networkError)
            }
        } else {
            ToastHelper.showErrorToast(if (!TextUtils.isEmpty(e.message)) e.message else "网络不给力")
        }
    }

    override fun onNext(data: T) {
        if (showSuccess && data is String) {
            ToastHelper.showSuccessToast(data)
        }
    }

    companion object {
        /**
         * A shared instance for String requests that only need error toasts, since showSuccess
         * stays false; because it is a var, reassigning it changes what every later user gets.
         */
        var EMPTY: ToastObserver<String> = object : ToastObserver<String>() {}
    }
}
