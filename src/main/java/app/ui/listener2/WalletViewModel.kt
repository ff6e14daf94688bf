/*
 * Wallet screen logic over WalletApi: each method builds a Retrofit Observable and passes it
 * through DefaultTransformer. Nothing is sent until the caller subscribes. Wallet and withdrawal
 * results are also pushed into LiveData for observers. withdraw, withdrawToBank, editPayPwd and
 * storeBankCard send the payment password as a lowercase MD5 hex string. Withdraw-record paging
 * keeps its page number in curPage from MainViewModel, so refreshWithdrawRecords must run before
 * getWithdrawRecords loads later pages.
 */
package app.ui.listener2

import android.app.Application

import com.blankj.utilcode.util.EncryptUtils
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.data.wallet.TransHistory
import com.prilator.bgw.merchant.data.wallet.Wallet
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.PageFixer
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer

import app.merchant.api.WalletApi
import app.merchant.service.MainViewModel
import app.util.PrefsStore

import androidx.lifecycle.MutableLiveData
import com.common.net.RetrofitClient

import io.reactivex.rxjava3.core.Observable

import java.util.Locale

class WalletViewModel(application: Application) : MainViewModel(application) {
    private val walletService = RetrofitClient.create(WalletApi::class.java)
    /**
     * Set in doOnNext, so it updates only when a subscriber receives the wallet.
     */
    val walletLiveData: MutableLiveData<Wallet?> = MutableLiveData()

    /**
     * Shared by withdraw and withdrawToBank, so observers see whichever withdrawal emitted last.
     */
    var withdrawResultLiveData: MutableLiveData<Wallet.WithdrawResult?> = MutableLiveData()

    fun fetchWallet(): Observable<Wallet> {
        // The manager id is read from preferences, and the key's mixed casing must match the key
        // it was saved under.
        return walletService.getCashInfo(PrefsStore.getString("KEY_MANAGER_iD"))
            .compose(DefaultTransformer())
            .doOnNext { wallet ->
                walletLiveData.setValue(wallet)
            }
    }

    fun getWithdrawRecords(): Observable<BasePageInfo<List<TransHistory>>> {
        // The pre-increment advances before requesting, 20 records per page, so the first call
        // after a refresh (curPage 1) asks for page 2.
        return walletService.getCashHistory("20", ++curPage)
            .compose(DefaultTransformer())
            .doOnNext(PageFixer {
                // Handed to PageFixer, this lambda undoes the increment so a later call can
                // request the same page again.
                --curPage
            })
    }


    fun refreshWithdrawRecords(): Observable<BasePageInfo<List<TransHistory>>> {
        // Reset before the request so the next getWithdrawRecords continues from page 2.
        curPage = 1
        return walletService.getCashHistory("20", curPage)
            .compose(DefaultTransformer())
    }

    //呼叫提現
    fun withdraw(amount: String?, paypwd: String?): Observable<Wallet.WithdrawResult> {
        return walletService.cashToSmall(
            amount,
            EncryptUtils.encryptMD5ToString(paypwd).lowercase(Locale.getDefault())
        )
            .compose(DefaultTransformer()).doOnNext { withdrawResult ->
                withdrawResultLiveData.setValue(withdrawResult)
            }
    }

    //修改支付密碼
    fun editPayPwd(payPwd: String?, code: String?): Observable<String> {
        // The API takes the code first and the hashed password second, the reverse of this
        // method's parameter order.
        return walletService.editPayPwd(
            code,
            EncryptUtils.encryptMD5ToString(payPwd).lowercase(Locale.getDefault())
        )
            .compose(DefaultTransformer(true))
    }


    /**
     * 提现到银行卡的的接口
     */
    fun withdrawToBank(
        payPwd: String?,
        amount: String?,
        bankId: String?
    ): Observable<Wallet.WithdrawResult> {
        // Hashed the same way as in withdraw, and the result also lands in withdrawResultLiveData.
        return walletService.cashToBank(
            amount,
            EncryptUtils.encryptMD5ToString(payPwd)
                .lowercase(Locale.getDefault()),
            bankId
        )
            .compose(DefaultTransformer())
            .doOnNext { withdrawResult ->
                withdrawResultLiveData.setValue(withdrawResult)
            }
    }

    /**
     * 绑定用户皮夹
     */
    fun bindUserWallet(code: String?): Observable<String?> {
        return walletService.bindWxApp(code).compose(DefaultTransformer(true));
    }

    /**
     * 解绑定用户皮夹
     */
    fun unbindUser(): Observable<String?> {
        return walletService.unbindWxApp("")
            .compose(DefaultTransformer(true));
    }

    /**
     * 查询已绑定的銀行卡資訊
     */
    fun getBindBankCard(): Observable<CardInfo?> {
        return walletService.getBindingBankInfo("")
            .compose(DefaultTransformer());
    }

    /**
     * 解绑定用户已绑定的银行卡
     */
    fun unbindCard(payPwd: String?): Observable<String?> {
        return walletService.unbindBank(payPwd)
            .compose(DefaultTransformer(true));
    }


    //驗證銀行資訊儲存銀行卡資料
    fun storeBankCard(verifyCode: String?, payPwd: String?): Observable<String?> {
        // The phone number comes from preferences rather than a parameter, so it must already be
        // stored under phoneNumber.
        return walletService.verifyBank(
            PrefsStore.getString("phoneNumber"),
            verifyCode,
            EncryptUtils.encryptMD5ToString(payPwd).lowercase(Locale.getDefault())
        ).compose(DefaultTransformer())
    }


}
