/*
 * Base ViewModel for the merchant screens. It owns the StoreApi client used for version checks,
 * SMS codes and the info-page URLs, plus the curPage counter that subclasses use for paging. Most
 * methods return an Observable for the caller to subscribe to. loadUrls is the exception: it
 * subscribes itself and saves the result through UrlSaver.
 */
package app.merchant.service

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import app.merchant.api.StoreApi
import app.util.PrefsStore
import com.blankj.utilcode.util.AppUtils
import com.prilator.bgw.merchant.data.UpdateInfo
import com.prilator.bgw.merchant.data.Urls
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import com.trello.rxlifecycle4.LifecycleProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import com.common.net.RetrofitClient

open class MainViewModel(application: Application) :
    AndroidViewModel(application) {

    private var commonService = RetrofitClient.create(StoreApi::class.java)
    private var disposables = CompositeDisposable()
    /**
     * Shared page counter. Subclasses set it to 1 on a first-page load and step it forward on each
     * paged load, so one instance keeps a single paging position across all of its lists.
     */
    var curPage = 1

    public override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun checkUpdate(): Observable<UpdateInfo> {
        return commonService.checkAppVersion(AppUtils.getAppVersionName()).compose(DefaultTransformer())
    }

    /**
     * Bound to the given lifecycle, so the request is dropped when that lifecycle ends; the result
     * reaches the preferences only through the doOnNext step.
     */
    fun loadUrls(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        commonService.fetchAboutUrl("")
            .compose(DefaultTransformer())
            .compose(lifecycleProvider.bindToLifecycle())
            .doOnNext(UrlSaver)
            .subscribe(ToastObserver())
    }

    fun getVerifyCode(phone: String?): Observable<String> {
        return commonService.sendVerificationCode(phone)
            .compose(DefaultTransformer(true))
    }


    // Stores the fetched page URLs in the preferences
    object UrlSaver : Consumer<Urls> {
        /**
         * cashProtocolUrl is stored under WITHDRAW_URL and registerProtocolUrl under REGISTER_URL.
         * Code that reads these URLs must use the same key strings.
         */
        override fun accept(urls: Urls) {
            PrefsStore.putString("ABOUT_URL", urls.aboutUrl)
            PrefsStore.putString("WITHDRAW_URL", urls.cashProtocolUrl)
            PrefsStore.putString("REGISTER_URL", urls.registerProtocolUrl)
            PrefsStore.putString("QUESTION_URL", urls.questionUrl)
        }
    }

    fun verifySms(code: String?): Observable<String> {
        return commonService.checkVerifyCode(code)
            .compose(DefaultTransformer(true))
    }


}
