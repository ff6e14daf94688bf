/*
 * Drives the merchant withdrawal screen. It loads the wallet through WalletViewModel and lets the
 * user enter an amount, pick WeChat or bank card, and confirm with a payment password. On success
 * it swaps the input panel for a result panel. The Wallet held in walletLiveData is the shared
 * state that almost every handler reads, and the handlers that need it do nothing while it is
 * null. wechatWithdraw is set from STORE_TYPE and then by the tab listener, and it decides which
 * submit path onFinishInput takes. WeChat binding starts here with an auth request, and its
 * outcome arrives as a BindWeChatEvent over EventBus, which is registered in initContent and
 * unregistered in onReleaseResources.
 */
package com.prilator.bgw.merchant.ui.wallet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.RegexUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.event.BindWeChatEvent
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.data.wallet.Wallet
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.SafePwdView
import com.lambda.widget.SimpleTextWatcher
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.databinding.ActivityWithdrawBinding
import app.util.PrefsStore
import app.util.ToastHelper
import app.ui.listener2.WalletViewModel
import app.ui.common.PayPwdDialogFragment

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SafePwdView.IFinishInputListener so that the finished payment-password input is
 * delivered to onFinishInput.
 */
class WithdrawActivity : BaseActivity(), SafePwdView.IFinishInputListener {

    private lateinit var binding: ActivityWithdrawBinding

    /**
     * True sends the withdrawal to WeChat and false sends it to the bank card. It must match which
     * of rlWechat and rlBankCard is visible, so every place that sets it also flips those two
     * views.
     */
    private var wechatWithdraw: Boolean = false
    /**
     * Kept so it can be closed after a successful withdrawal or on release. dismissPayPwdDialog
     * resets it to null, so a second dismiss does nothing.
     */
    private var payPwdDialog: PayPwdDialogFragment? = null

    private lateinit var viewModel: WalletViewModel

    companion object Launcher {

        /**
         * NEW_TASK allows starting from a non-Activity context. CLEAR_TOP brings back an existing
         * instance and closes anything above it instead of stacking another copy. The wallet extra
         * is optional, and without it initData skips the bank-card prompt.
         */
        @JvmStatic
        fun start(context: Context, wallet: Wallet?) {
            val intent = Intent(context, WithdrawActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (wallet != null) {
                intent.putExtra("wallet", wallet)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // binding is lateinit, so initContent must have assigned it before this point, or the
        // access below throws.
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        binding.viewModel = viewModel
        val wallet = intent.getParcelableExtra<Wallet>("wallet")
        // Sends the user to add a bank card only when a wallet was passed, it has no card bound,
        // and STORE_TYPE is not 4. With STORE_TYPE 4 configurePaymentType fixes the route to
        // WeChat, so no card is needed.
        if (wallet != null && !wallet.isCardBind && PrefsStore.getInt("STORE_TYPE") != 4) {
            //引导用户添加银行卡
            AddBankCardActivity.start(this)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Paired with the unregister in onReleaseResources, so wechatAuthEvent only receives
        // events while this screen exists.
        EventBus.getDefault().register(this)
        setTitleRes(R.string.withdraw)
        setRightTextRes(R.string.withdraw_record)


        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_withdraw
        ) as ActivityWithdrawBinding
        binding.lifecycleOwner = this
        binding.withdrawActivity = this

        // Pull-to-refresh reloads the wallet, and refreshWallet turns the spinner off again
        // whether the load succeeds or fails.
        binding.swipe.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshWallet()
            }

        })


        // Sets the starting route from STORE_TYPE before the tab listener is attached, so the
        // route only changes once the user selects a tab.
        configurePaymentType()

        binding.beforeWithdraw.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val currentPosition = tab.position
                // Tab 0 is the WeChat route, and any other position is the bank-card route.
                if (0 == currentPosition) {
                    wechatWithdraw = true
                    binding.beforeWithdraw.rlWechat.visibility = View.VISIBLE
                    binding.beforeWithdraw.rlBankCard.visibility = View.GONE
                } else {
                    wechatWithdraw = false
                    binding.beforeWithdraw.rlWechat.visibility = View.GONE
                    binding.beforeWithdraw.rlBankCard.visibility = View.VISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // The filter rejects edits that would give a malformed or over-balance amount, so the
        // watcher below can parse the text as a number.
        binding.beforeWithdraw.etAmount.filters = arrayOf(amountFilter)
        binding.beforeWithdraw.etAmount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val wallet: Wallet? = viewModel.walletLiveData.value
                if (null != wallet) {
                    // Cleared text removes the fee tip instead of trying to parse an empty string.
                    if (TextUtils.isEmpty(s)) {
                        binding.beforeWithdraw.itemWithdraw.setTip("")
                        return
                    }
                    // The fee is the amount times cashRate, clamped to the range cashFeeMin to
                    // cashFeeMax. For example, with a rate of 0.006, a minimum of 2 and a maximum
                    // of 25, entering 100 gives 0.6, which is raised to 2 and shown as 2.00.
                    // Entering 10000 gives 60, which is capped at 25.
                    val feeAmount: Double = s.toString().toDouble() * wallet.cashRate
                    val dis = when {
                        feeAmount < wallet.cashFeeMin -> {
                            wallet.cashFeeMin
                        }
                        feeAmount > wallet.cashFeeMax -> {
                            wallet.cashFeeMax
                        }
                        else -> {
                            feeAmount
                        }
                    }
                    val string =
                        String.format(Locale.CHINA, "手续费%.2f元", dis)
                    binding.beforeWithdraw.itemWithdraw.setTip(string)
                }
            }
        })

        binding.beforeWithdraw.tvConfirmWithdraw.attach(binding.beforeWithdraw.etAmount)
    }

    private val amountFilter: InputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // The candidate value is the current text with the new input put in place of the
            // replaced range. It must be a whole number without a leading zero, or a single 0,
            // followed by at most two decimals, and it must not exceed the balance. For example,
            // with a balance of 50, "12.3" plus "4" gives "12.34" and is kept, while "12.345", "01"
            // and "60" are dropped by returning "".
            val destStr = dest?.toString() ?: ""
            // dstart to dend is the range being replaced, which is empty for plain typing. This
            // line rebuilds the text as it would read after the edit.
            val newStr = destStr.substring(0, dstart) + source.subSequence(start, end) + destStr.substring(dend)
            val wallet: Wallet? = viewModel.walletLiveData.value
            if (null != wallet) {
                return if (RegexUtils.isMatch(
                        "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$",
                        newStr
                    ) && newStr.toDouble() <= wallet.balance
                ) source else ""
            }
            // Before the wallet has loaded there is no balance to compare against, so any input
            // passes unchecked.
            return source
        }
    }

    override fun onReleaseResources() {
        // Undoes the registration made in initContent and closes any open password dialog so it
        // does not outlive the screen.
        EventBus.getDefault().unregister(this)
        dismissPayPwdDialog()
    }

    /**
     * Works as a toggle. With no WeChat account bound it starts authorisation, and otherwise it
     * asks the user to confirm unbinding.
     */
    fun handleWechatBinding() {
        val wallet: Wallet? = viewModel.walletLiveData.value
        if (null != wallet) {
            if (!wallet.isBindWx) {
                //绑定微信
                bindWechatAccount()
            } else {
                showUnbindWechatDialog()
            }
        }
    }

    private fun bindWechatAccount() {
        val wallet: Wallet? = viewModel.walletLiveData.value
        if (null != wallet) {
            if (!wallet.isBindWx) {
                // 通过 WXAPIFactory 工厂，获取 IWXAPI 的实例
                // 参数 1 ：上下文，参数 2 ：微信appId,
                val req = SendAuth.Req()
                // The state value is sent with the auth request and returned with WeChat's
                // response, which lets the reply be matched to this request. The binding itself
                // happens later in wechatAuthEvent.
                req.state = "bgw_merchant_state"
                req.scope = "snsapi_userinfo" // 应用授权作用域，如获取用户信息为snsapi_userinfo
                val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
                // 拉起微信的授权登录页面
                wxapi.sendReq(req)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the balance and binding flags are current after returning
        // from the card, password or WeChat screens.
        refreshWallet()
    }

    fun openBankCardChooser() {
        //跳转到选择银行卡
        ChooseBankCardActivity.launch(this)
    }

    private fun dismissPayPwdDialog() {
        // Does nothing when no dialog is open, because the call is skipped on null.
        payPwdDialog?.safeDismiss()
        payPwdDialog = null
    }


    private fun refreshWallet() {
        // Both callbacks stop the swipe spinner after the base observer's handling, so the spinner
        // does not stay on after a failed load.
        viewModel.fetchWallet()
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object : ToastObserver<Wallet>() {
                override fun onNext(wallet: Wallet) {
                    super.onNext(wallet)
                    binding.swipe.isRefreshing = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.swipe.isRefreshing = false
                }
            })
    }


    /**
     * Shows the result panel after a successful withdrawal. showBeforeWithdrawPanel does the
     * reverse, and each of the two leaves exactly one panel visible.
     */
    private fun showAfterWithdrawPanel() {
        binding.beforeWithdraw.llBeforeWithdraw.visibility = View.GONE
        binding.afterWithdraw.llAfterWithdraw.visibility = View.VISIBLE
    }

    private fun showBeforeWithdrawPanel() {
        binding.beforeWithdraw.llBeforeWithdraw.visibility = View.VISIBLE
        binding.afterWithdraw.llAfterWithdraw.visibility = View.GONE
    }

    private fun configurePaymentType() {
        // STORE_TYPE 4 fixes the route to WeChat, and any other value starts on the bank card.
        if (PrefsStore.getInt("STORE_TYPE") == 4) {
            wechatWithdraw = true
            binding.beforeWithdraw.rlWechat.visibility = View.VISIBLE
            binding.beforeWithdraw.rlBankCard.visibility = View.GONE
        } else {
            wechatWithdraw = false
            binding.beforeWithdraw.rlWechat.visibility = View.GONE
            binding.beforeWithdraw.rlBankCard.visibility = View.VISIBLE
        }
    }

    private fun showUnbindWechatDialog() {
        BaseAlertDialog.Builder(this).apply {
            setTitle(getString(R.string.reminder))
            setContent(getString(R.string.confirm_to_unbind_wechat))
            setOnCancelClickListener(CANCEL_LISTENER)
            // Confirming calls unbindUser, which stays subscribed until ON_DESTROY. On success it
            // reloads the wallet so that isBindWx reflects the change.
            setOnConfirmClickListener { dialog ->
                dialog.dismiss()
                //解除微信绑定
                viewModel.unbindUser()
                    .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .doOnNext { refreshWallet() }
                    .subscribe(
                        DialogObserver(
                            this@WithdrawActivity,
                            R.string.unbind_waiting
                        )
                    )
            }
            show()
        }
    }

    /**
     * A single stateless listener shared by dialogs; cancelling simply closes the dialog.
     */
    private object CANCEL_LISTENER : BaseAlertDialog.Builder.OnCancelClickListener {
        override fun onCancel(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    private fun submitBankWithdraw(paypwd: String, wallet: Wallet) {
        // Sends the password together with wallet.withdraw and wallet.bankId, and shows the result
        // panel on success. onFinishInput has already closed the password dialog by this point.
        viewModel.withdrawToBank(paypwd, wallet.withdraw, wallet.bankId)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object :
                DialogObserver<Wallet.WithdrawResult>(this, R.string.withdrawing) {
                override fun onNext(result: Wallet.WithdrawResult) {
                    super.onNext(result)
                    showAfterWithdrawPanel()
                }
            })
    }

    private fun submitWechatWithdraw(paypwd: String, amount: String) {
        viewModel.withdraw(amount, paypwd)
            .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(object :
                DialogObserver<Wallet.WithdrawResult>(this, R.string.withdrawing) {
                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    payPwdDialog?.clearInput()
                }

                override fun onNext(result: Wallet.WithdrawResult) {
                    super.onNext(result)
                    dismissPayPwdDialog()
                    showAfterWithdrawPanel()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored. Request 1024 carries the chosen
        // CardInfo, which is passed to the current wallet's copy, while request 1005 only reloads
        // the wallet.
        if (RESULT_OK == resultCode && data != null) {
            if (1024 == requestCode) {
                val cardInfo = data.getParcelableExtra<CardInfo>("CARD_INFO")
                val wallet: Wallet? = viewModel.walletLiveData.value
                wallet?.copy(cardInfo)
            } else if (1005 == requestCode) {
                refreshWallet()
            }
        }
    }

    override fun onClick(view: View) {
        val wallet: Wallet? = viewModel.walletLiveData.value
        super.onClick(view)
        when (view.id) {
            R.id.tv_confirm -> onBackPressed()
            R.id.tv_right -> TransListActivity.start(this)
            R.id.tv_confirm_withdraw -> {
                //确认提现
                if (wallet == null || TextUtils.isEmpty(wallet.withdraw)) return

                // On the WeChat route, an account without WeChat bound is sent to authorisation
                // instead of continuing.
                if (wechatWithdraw && !wallet.isBindWx) {
                    ToastHelper.showErrorToast(getString(R.string.bind_wechat_first))
                    bindWechatAccount()
                    return
                }
                val amount: String = wallet.withdraw
                val money = amount.toDouble()
                // Repeats the balance check from amountFilter, this time on the value held in
                // wallet.withdraw.
                if (money > wallet.balance) {
                    ToastHelper.showErrorToast("金额超出可提现余额")
                    return
                }
                // If a payment password exists, the dialog asks for it. Otherwise the user is sent
                // to set one, and the last argument tells SetPayPwdActivity whether a bank card is
                // still unbound.
                if (wallet.isSafePwdSet) {
                    // Showing a fragment after state has been saved throws IllegalStateException,
                    // so the dialog appears only while the activity is resumed.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        payPwdDialog =
                            PayPwdDialogFragment.newInstance(getString(R.string.withdraw_amount_tip, money))
                        payPwdDialog?.show(supportFragmentManager, "input_pwd")
                    }
                } else {
                    //设置提现密码
                    ToastHelper.showWarningToast(getString(R.string.set_pay_pwd_first))
                    SetPayPwdActivity.start(
                        this,
                        false,
                        !wallet.isCardBind
                    )
                }
            }
            R.id.tv_withdraw_all -> {
                //全额提现
                if (wallet == null) return
                val etAmount = binding.beforeWithdraw.etAmount
                // Fills in the whole balance in the string resource's format. Setting the text
                // runs amountFilter and the fee watcher just as typed input does, and the next
                // line moves the cursor to the end.
                etAmount.setText(getString(R.string.two_point_format, wallet.balance))
                etAmount.setSelection(etAmount.text.length)
            }
        }
    }

    /**
     * Receives the entered password, closes the dialog first, and then lets wechatWithdraw pick
     * the WeChat submit, which uses wallet.withdraw as the amount, or the bank-card submit.
     */
    override fun onFinishInput(view: View, data: String) {
        val wallet: Wallet? = viewModel.walletLiveData.value
        if (null != wallet) {
            dismissPayPwdDialog()
            if (wechatWithdraw) {
                submitWechatWithdraw(data, wallet.withdraw)
            } else {
                submitBankWithdraw(data, wallet)
            }
        }
    }

    /**
     * Runs on the main thread. It passes the event's code to bindUserWallet and, on success,
     * reloads the wallet so that isBindWx shows the new binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatAuthEvent(event: BindWeChatEvent) {
        viewModel.bindUserWallet(event.code)
            .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .doOnNext { refreshWallet() }
            .subscribe(DialogObserver(this, R.string.binding))
    }


}
