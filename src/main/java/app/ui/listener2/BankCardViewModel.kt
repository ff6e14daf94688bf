/*
 * Collects bank-card details in cardInfo, reads a card from a photo with Baidu OCR, and sends
 * bind, verification-code and bank-list requests to the wallet API. scanBankCard takes
 * tempImageFile, compresses it to a bitmap and crops it with the activity's guide frame. It saves
 * the crop to cache and passes the saved file to OCR, whose callback is bridged into an Observable
 * by BankCardCallback. The scan reads whatever the file holds at subscription time.
 */
package app.ui.listener2

import android.app.Application
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.camera.BitmapUtils
import app.merchant.api.WalletApi
import app.merchant.service.MainViewModel
import app.util.FileUtils
import app.util.PrefsStore
import com.common.net.RetrofitClient
import app.net.rx.RxTransformers
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.data.wallet.SupportBank
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import com.trello.rxlifecycle4.LifecycleProvider
import id.zelory.compressor.Compressor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.IOException

class BankCardViewModel(application: Application) : MainViewModel(application) {

    private val walletService = RetrofitClient.create(WalletApi::class.java)

    /**
     * scanBankCard decodes this file and saves the cropped bitmap to cache under the same file
     * name.
     */
    var tempImageFile: File = FileUtils.createTempImgFile()  //银行卡图片的临时文件
    /**
     * The phone number is read from PrefsStore once, when the view model is built.
     */
    val cardInfo = CardInfo(PrefsStore.getString("phoneNumber"))

    /**
     * 绑定银行卡
     */
    fun bindBankCard(): Observable<String> {
        // Every space is stripped from the card number by regex, so "1234 5678" is sent as
        // "12345678".
        return walletService.bindBank(
            cardInfo.userName,
            cardInfo.validCode,
            cardInfo.bankCode,

            cardInfo.bankName,
            cardInfo.bankNum.replace(
                " ".toRegex(),
                ""
            ),
            cardInfo.userIdcard,
            cardInfo.reservePhone
        ).compose(DefaultTransformer())
    }

    /**
     * 获取验证码
     */
    fun loadRegistrationStatus(): Observable<String> {
        // Sends whatever cardInfo.reservePhone holds at call time, so that field has to be filled
        // first.
        return walletService.sendVerificationCode(
            cardInfo.reservePhone
        ).compose(DefaultTransformer())
    }


    /**
     * 获取提现银行信息
     */
    fun loadSupportBanks(): Observable<BasePageInfo<List<SupportBank>>> {
        return walletService.getWxCashBankList("")
            .compose(DefaultTransformer())
    }

    /**
     * OCR 扫描银行卡
     */
    fun scanBankCard(
        activity: AppCompatActivity?, lifecycleProvider: LifecycleProvider<Lifecycle.Event>
    ): Observable<BankCardResult> {
        // bindToLifecycle ends the chain on the matching lifecycle event. The decode, crop and
        // save maps sit before RxTransformers.ioToMain, so they run on the thread it subscribes
        // on, and OCR starts only after them.
        return Observable.just(tempImageFile)
            .compose(lifecycleProvider.bindToLifecycle<File>())
            .map(BitmapDecoder())
            .map(ActivityBitmapProcessor(activity))
            .map { bitmap ->
                BitmapUtils.saveBitmapToCache(
                    activity, bitmap, tempImageFile.name
                )
            }
            .compose(RxTransformers.ioToMain())
            .flatMap { file ->
                Observable.create(ObservableOnSubscribe<BankCardResult> { emitter ->
                    emitBankCardRecognition(file, emitter)
                })
            }
    }

    class BitmapDecoder : Function<File?, Bitmap?> {
        @Throws(IOException::class)
        override fun apply(file: File?): Bitmap? {
            // Because an RxJava Function may throw, an IOException here reaches the subscriber as
            // onError.
            return Compressor(App.getInstance()).compressToBitmap(file)
        }
    }

    class ActivityBitmapProcessor(private val activity: AppCompatActivity?) :
        Function<Bitmap?, Bitmap?> {
        override fun apply(bitmap: Bitmap?): Bitmap? {
            // A null activity is passed on unchanged to BitmapUtils.
            return BitmapUtils.cropGuideFrame(activity, bitmap)
        }
    }

    class BankCardCallback(private val emitter: ObservableEmitter<BankCardResult>) :
        OnResultListener<BankCardResult> {
        override fun onResult(bankCardResult: BankCardResult) {
            // A success emits exactly one result and then completes, so a scan yields at most one
            // item.
            emitter.onNext(bankCardResult)
            emitter.onComplete()
        }

        override fun onError(ocrError: OCRError) {
            // A recognition failure ends the stream with the OCRError as its error.
            emitter.onError(ocrError)
        }
    }

    private fun emitBankCardRecognition(
        file: File,
        emitter: ObservableEmitter<BankCardResult>
    ) {
        val param =
            BankCardParams().also {
                it.imageFile = file
            }
        // The result or the error reaches the emitter only through BankCardCallback.
        OCR.getInstance(App.getInstance()).recognizeBankCard(param, BankCardCallback(emitter))
    }
}
