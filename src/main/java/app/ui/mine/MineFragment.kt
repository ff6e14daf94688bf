/*
 * Drives the merchant's "mine" screen. It inflates a data-bound layout and wires each row and
 * label to open a store, order, printer, wallet or account screen. It also fetches the store
 * record on every resume and on pull-to-refresh. The fetched record is kept in the store field and
 * pushed into the binding. Click handlers read that field when tapped, so they pass whatever was
 * last loaded, which is null before the first fetch succeeds. Row visibility depends on a stored
 * store-type value, and update checking either toasts or opens a dialog.
 */
package app.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.MineFragmentBinding
import app.merchant.service.MainViewModel
import app.merchant.service.StoreViewModel
import app.util.FormatUtils
import app.util.PrefsStore
import app.util.ToastHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.UpdateInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.WhiteListActivity
import com.prilator.bgw.merchant.ui.mine.FeedbackActivity
import com.prilator.bgw.merchant.ui.mine.MyAccountActivity
import com.prilator.bgw.merchant.ui.mine.ShopQrCodeActivity
import com.prilator.bgw.merchant.ui.mine.ShopSettingActivity
import com.prilator.bgw.merchant.ui.mine.setting.BusinessStatusActivity
import com.prilator.bgw.merchant.ui.mine.setting.PrintSettingActivity
import com.prilator.bgw.merchant.ui.order.OrderSettingsActivity
import com.prilator.bgw.merchant.ui.order.setting.AutoOrderReceivingSettingActivity
import com.prilator.bgw.merchant.ui.order.setting.MsgAndRingtoneSettingActivity
import com.prilator.bgw.merchant.ui.wallet.MyBankCardActivity
import com.lambda.appupdate.UpdateDialog
import com.lambda.widget.BaseLazyFragment

class MineFragment : BaseLazyFragment() {

    /**
     * Replaced only by a successful fetch, and it keeps the previous record if a later fetch
     * fails.
     */
    private var store: Store? = null
    /**
     * Assigned at the end of onViewCreated, so onResume and the refresh listener depend on
     * onViewCreated having run first.
     */
    private lateinit var viewModel: StoreViewModel
    private lateinit var binding: MineFragmentBinding

    /**
     * 初始化布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here and used by every later callback.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false)
        return binding.root
    }

    /**
     * 注入数据
     */
    override fun onResume() {
        super.onResume()
        loadStore()
    }

    /**
     * 初始化视图，与监听
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambda reads viewModel only when a refresh fires, which is after the assignment at
        // the end of this method.
        binding.swipe.setOnRefreshListener { loadStore() }
        // 店铺设置
        binding.background.setOnClickListener { item -> ShopSettingActivity.start(requireContext(), store) }
        // 营业状态
        binding.inviteText.setOnClickListener { _ -> BusinessStatusActivity.launch(requireContext(), store) }
        // 按店铺类型切换显示项
        applyStoreTypeVisibility()
        // 店铺二维码
        binding.ivQrcode.setOnClickListener { _ -> ShopQrCodeActivity.start(requireContext(), store) }
        // 店铺设置
        binding.orderText.setOnClickListener { _ -> ShopSettingActivity.start(requireContext(), store) }
        // 订单设置
        binding.balanceText.setOnClickListener { _ -> OrderSettingsActivity.start(requireContext()) }
        // 打印机设置
        binding.couponText.setOnClickListener { _ -> PrintSettingActivity.start(requireContext()) }
        // 消息及语音设置
        binding.nicknameText.setOnClickListener { _ -> MsgAndRingtoneSettingActivity.start(requireContext()) }
        // 店铺设置
        binding.itemShopSetting.setOnItemClickListener { _ -> ShopSettingActivity.start(requireContext(), store) }
        // 我的银行卡
        binding.itemMyBankCard.setOnItemClickListener { item -> MyBankCardActivity.launch(requireContext()) }
        // 打印机设置 2
        binding.walletItem.setOnItemClickListener { _ -> PrintSettingActivity.start(requireContext()) }
        // 自动接单设置
        binding.nameItem.setOnItemClickListener { item -> AutoOrderReceivingSettingActivity.start(requireContext()) }
        // 我的账户
        binding.couponItem.setOnItemClickListener { item -> MyAccountActivity.start(requireContext(), store) }
        // 白名单
        binding.inviteItem.setOnItemClickListener { item -> WhiteListActivity.start(requireContext()) }
        // 检查更新
        binding.itemCheckUpdate.setOnItemClickListener { item -> checkUpdate() }
        // 显示当前应用版本号
        binding.itemCheckUpdate.tip = AppUtils.getAppVersionName()
        // 拨打电话
        binding.addressItem.setOnItemClickListener { item -> PhoneUtils.dial(store?.servicePhone.orEmpty()) }
        // 意见反馈
        binding.bankItem.setOnItemClickListener { item -> FeedbackActivity.start(requireContext()) }

        // This assignment must stay before onResume's first loadStore call, because the lateinit
        // field would otherwise be read uninitialised.
        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)
    }

    /**
     * 检查更新
     */
    private fun checkUpdate() {
        (viewModel as MainViewModel).checkUpdate()
            .compose(mLifecycleProvider.bindToLifecycle())
            .subscribe(object : ToastObserver<UpdateInfo>() {
                // The isNewVersion flag alone decides between a toast and the update dialog.
                override fun onNext(data: UpdateInfo) {
                    if (!data.isNewVersion) {
                        ToastHelper.showSuccessToast(getString(R.string.already_latest_version))
                    } else {
                        // The dialog is shown on the child fragment manager under the tag
                        // "update".
                        UpdateDialog.newInstance(data).show(childFragmentManager, "update")
                    }
                }
            })
    }

    private fun loadStore() {
        // bindToLifecycle ties the request to the fragment's lifecycle provider, so the
        // subscription ends with that lifecycle.
        viewModel.fetchStoreDetail().compose(mLifecycleProvider.bindToLifecycle())
            .subscribe(object : ToastObserver<Store>() {
                override fun onNext(data: Store) {
                    binding.swipe.isRefreshing = false
                    // The field must be set before updateBankCardTip, which reads it to build the
                    // card tip.
                    store = data
                    updateBankCardTip()
                    // Assigning the store to the binding refreshes every data-bound field in the
                    // layout.
                    binding.store = store
                }

                override fun onError(e: Throwable) {
                    // The super call runs ToastObserver's own error handling, and the spinner is
                    // then stopped so the refresh does not stay active after a failure.
                    super.onError(e)
                    binding.swipe.isRefreshing = false
                }
            })
    }

    /**
     * Runs once from onViewCreated, so a change to the stored type shows only after the view is
     * recreated.
     */
    private fun applyStoreTypeVisibility() {
        // 店铺类型为 4 时显示本地店铺相关项
        if (PrefsStore.getInt("STORE_TYPE") == 4) {
            // A type of 4 shows the local group, the single shop-setting row and the QR icon, and
            // hides the shop-settings group and bank-card row.
            binding.groupLocal.visibility = View.VISIBLE
            binding.groupShopSettings.visibility = View.GONE
            binding.itemShopSetting.visibility = View.VISIBLE
            binding.itemMyBankCard.visibility = View.GONE

            binding.ivQrcode.visibility = View.VISIBLE
        } else {
            // Any other stored value gives the reverse visibility of every one of these five
            // views.
            binding.groupLocal.visibility = View.GONE
            binding.groupShopSettings.visibility = View.VISIBLE
            binding.itemShopSetting.visibility = View.GONE
            binding.itemMyBankCard.visibility = View.VISIBLE
            binding.ivQrcode.visibility = View.GONE
        }
    }

    private fun updateBankCardTip() {
        val builder = SpanUtils()
        // A null store or an empty account leaves the builder empty, so the tip becomes an empty
        // string.
        if (!TextUtils.isEmpty(store?.bankAccount)) {
            val accountSpan = store?.bankAccount
            // The account is passed with the arguments 4, its length minus 4, and 4, so a
            // 16-character account gives 4, 12, 4.
            builder.append(
                FormatUtils.maskWithStars(
                    accountSpan,
                    4,
                    accountSpan?.length?.minus(4) ?: 0,
                    4
                )
            )
                .setForegroundColor(ContextCompat.getColor(requireContext(), com.lambda.appupdate.R.color.colorPrimary))
        }
        // The tip receives the string form of the built text.
        binding.itemMyBankCard.tip = builder.create().toString()
    }

    companion object {

        @JvmStatic
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val args = Bundle()
            // The fragment is given an empty arguments bundle, because no arguments are read.
            fragment.arguments = args
            return fragment
        }
    }
}
