/*
 * Ties a loading dialog to an RxJava Observer. The dialog opens with the given string resource on
 * subscribe and closes on the first item, on completion or on error. Errors become toasts, and an
 * OAUTHFAIL API error also clears the saved token and restarts login in a cleared task. Subclasses
 * that override these callbacks must call super to keep the dialog and toast behaviour.
 */
package com.prilator.bgw.merchant.net.retrofit

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.UiThread

import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.login.LoginActivity
import app.util.DialogUtils
import app.util.PrefsStore
import app.util.ToastHelper
import com.lambda.retrofit.model.ApiException

import com.orhanobut.dialogplus.DialogPlus

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import retrofit2.HttpException

open class DialogObserver<T>(context: Activity?, @StringRes private val msg: Int, private val showSuccess: Boolean = false)
    : Observer<T> {
    /**
     * Built in the constructor, so each observer owns one dialog and shows it again on every
     * subscribe.
     */
    private val dialogPlus: DialogPlus = DialogUtils.createLoadingDialog(context)
    private val tvDialogMsg: TextView = dialogPlus.findViewById(R.id.tv_msg) as TextView

    @MainThread
    fun showDialogEx(msg: String?) {
        tvDialogMsg.text = msg
        dialogPlus.show()
    }

    @UiThread
    fun showDialogEx(@StringRes msg: Int) {
        tvDialogMsg.setText(msg)
        dialogPlus.show()
    }

    @UiThread
    fun dismissDialog() {
        // The guard makes the second dismiss a no-op when onNext is followed by onComplete.
        if (dialogPlus.isShowing) {
            dialogPlus.dismiss()
        }
    }

    override fun onComplete() {
        dismissDialog()
    }

    override fun onError(e: Throwable) {
        dismissDialog()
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
            // Status 500 and above shows the generic net_error text; lower codes show the
            // exception message, or the fallback text when that is empty.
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
        // The success toast fires only when showSuccess is set and the item is a String; items of
        // other types just close the dialog.
        if (showSuccess && data is String) {
            ToastHelper.showSuccessToast(data)
        }
        dismissDialog()
    }

    override fun onSubscribe(d: Disposable) {
        showDialogEx(msg)
    }

}
