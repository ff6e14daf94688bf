/*
 * Lists the merchant's bound bank cards, sets the default card and unbinds a card through the
 * wallet API. Unbinding does not take an argument; it uses defaultBankId, which callers set
 * beforehand.
 */
package app.ui.listener2

import android.app.Application
import app.merchant.api.WalletApi
import app.merchant.service.MainViewModel
import app.util.PrefsStore
import com.common.net.RetrofitClient
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable

class BoundCardViewModel(application: Application) : MainViewModel(application) {
    /**
     * unbindBankCard sends this value as is, so it sends null if nothing has set it.
     */
    var defaultBankId: String? = null

    private val walletService = RetrofitClient.create(WalletApi::class.java)

    /**
     * 银行卡列表
     */
    fun loadBoundBankCards(): Observable<BasePageInfo<List<CardInfo>>> {
        return walletService.getBindingBankList("").compose(DefaultTransformer())
    }


    /**
     * 设置默认银行卡
     */
    fun setDefaultBank(bankId: String?): Observable<String> {
        // The manager id is read from PrefsStore at call time and sent with bankId.
        return walletService.setDefaultBank(
            PrefsStore.getString(
                "KEY_MANAGER_iD"
            ), bankId
        ).compose(DefaultTransformer())
    }

    /**
     * 解绑银行卡
     */
    fun unbindBankCard(): Observable<String> {
        return walletService.unbindBank(defaultBankId).compose(DefaultTransformer())
    }
}
