/*
 * Collects a name, ID number, card number, bank and phone number to bind a withdrawal bank card,
 * with the input held in BankCardViewModel through data binding. At start, the supported banks are
 * fetched into an adapter that feeds a bottom-sheet picker, and picking a bank stores its code in
 * the view model's card info. Tapping the card field's right icon checks that OCR is ready and
 * that camera permission is granted, then opens a scanning camera. When the camera returns,
 * recognition fills in the card number. Submitting checks the ID number and the protocol checkbox,
 * binds the card, and returns RESULT_OK to the caller.
 */
package com.prilator.bgw.merchant.ui.wallet

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.widget.ListView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardResult
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.wallet.SupportBank
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.prilator.bgw.merchant.ui.WebViewActivity
import com.lambda.idcardscan.Camera2Activity
import com.lambda.idcardscan.CameraActivity
import com.lambda.widget.EditTextEx
import com.lambda.widget.InfoItem
import ui.adapter.BankAdapter
import app.databinding.ActivityAddBankCardBinding
import app.ui.listener2.BankCardViewModel
import app.util.PrefsStore
import app.util.ToastHelper
import app.net.rx.RxTransformers
import java.io.File

class AddBankCardActivity : BaseActivity() {

    private val viewModel: BankCardViewModel by viewModels()
    /**
     * Built on the first showBankPicker call and reused after that, so its adapter, listener and
     * divider are set up only once.
     */
    private var bankPicker: com.orhanobut.dialogplus.DialogPlus? = null
    /**
     * The picker and loadSupportBanks share this adapter, so banks that arrive after the picker
     * exists still show in it.
     */
    private val bankAdapter = BankAdapter()

    /**
     * Set only by the OCR token callbacks. While it is false, requestCameraPermission refuses to
     * scan and calls initOcr again.
     */
    private var ocrReady = false
    private lateinit var mBinding: ActivityAddBankCardBinding

    /**
     * Reads mBinding, so it must run after initContent has assigned it, or the lateinit access
     * throws.
     */
    override fun initData() {
        mBinding.viewModel = viewModel
        loadSupportBanks()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.bind_bank_card)
        // DataBindingUtil lets layout expressions reach the activity variable set here and the
        // viewModel variable set in initData. The lifecycle owner lets bound observable data
        // update the views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_card)
        mBinding.activity = this
        mBinding.lifecycleOwner = this

        mBinding.itemIdCard.editTextTip.apply {
            // Limits the ID field to the characters listed in the idcard_digits resource.
            keyListener = DigitsKeyListener.getInstance(getString(R.string.idcard_digits))
        }
        mBinding.cardNumberEdit.setOnRightDrawableClickListener(object : EditTextEx.OnRightDrawableClickListener {
            override fun onRightDrawableClick() {
                requestCameraPermission()
            }
        })
        mBinding.itemBank.setOnItemClickListener(object : InfoItem.IOnItemClickListener {
            override fun onItemClick(view: View) {
                showBankPicker()
            }
        })
        mBinding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val url = PrefsStore.getString("WITHDRAW_URL")
                WebViewActivity.start(this@AddBankCardActivity, url)
            }
        })
        mBinding.submitButton.attach(
            mBinding.itemName.editTextTip,
            mBinding.itemIdCard.editTextTip,
            mBinding.cardNumberEdit,
            mBinding.itemBank.editTextTip,
            mBinding.itemPhone.editTextTip,
            mBinding.phoneEdit
        )
        // Requests the token as soon as the screen opens, before the user can tap the scan icon.
        initOcr()
    }

    override fun onReleaseResources() {
        // Releases the OCR instance whose token initOcr requested.
        OCR.getInstance(applicationContext).release()
    }

    /**
     * Only data.values reaches the adapter. Failures are left to ToastObserver's own handling.
     */
    private fun loadSupportBanks() = viewModel.loadSupportBanks()
        .compose(RxTransformers.ioToMain())
        .subscribe(object : ToastObserver<BasePageInfo<List<SupportBank>>>() {
            override fun onNext(data: BasePageInfo<List<SupportBank>>) {
                bankAdapter.setBanks(data.values)
            }
        })

    private fun initOcr() {
        // Also called again from requestCameraPermission after a failure. A success after that
        // failure flips ocrReady back to true.
        OCR.getInstance(applicationContext).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(accessToken: AccessToken?) {
                ocrReady = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                ocrReady = false
            }
        }, applicationContext)
    }

    private fun showBankPicker() {
        if (null == bankPicker) {
            bankPicker = com.orhanobut.dialogplus.DialogPlus
                .newDialog(this)
                .setAdapter(bankAdapter)
                .setGravity(Gravity.BOTTOM)
                .setInAnimation(R.anim.slide_in_from_bottom)
                .setOutAnimation(R.anim.slide_out_to_bottom)
                .setContentBackgroundResource(R.color.half_transparent)
                .setOnItemClickListener(object : com.orhanobut.dialogplus.OnItemClickListener {
                    override fun onItemClick(dialog: com.orhanobut.dialogplus.DialogPlus?, items: Any?, view: View?, position: Int) {
                        // Destructuring is positional: the first component is shown as the bank
                        // name and the second is stored as bankCode, so SupportBank's component
                        // order must match.
                        val code = bankAdapter.getItem(position) as SupportBank
                        val (name, bankCode) = code
                        bankPicker?.dismiss()
                        mBinding.itemBank.setTip(name)
                        viewModel.cardInfo.bankCode = bankCode
                    }
                })
                .setExpanded(true, SizeUtils.dp2px(380f))
                .setCancelable(true)
                .create()
            // The holder view is cast to ListView because the dialog was built with setAdapter.
            // The divider is styled only when the dialog is created.
            val listView = bankPicker!!.getHolderView() as ListView
            listView.divider = ColorDrawable(ContextCompat.getColor(this, R.color.divider))
            listView.dividerHeight = 1
        }
        bankPicker!!.show()
    }

    private fun openCamera() {
        // Devices on Lollipop or later get the Camera2-based scanner, and older ones get the
        // legacy scanner.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent(this, Camera2Activity::class.java)
        } else {
            Intent(this, CameraActivity::class.java);
        }
        // 设置临时存放文件的路径
        intent.putExtra("file", viewModel.tempImageFile.toString())
        // 提示语
        intent.putExtra("hint", "请将银行卡放入框内。将裁剪图片，只保留框内区域的图像")
        // 是否隐藏边框
        intent.putExtra("hideBounds", false)
        // 设置最大图片尺寸，单位是像素
        intent.putExtra("maxPicturePixels", 1920 * 1080)
        // onActivityResult reads the image path back from the "file" result extra for this request
        // code.
        startActivityForResult(intent, REQUEST_SCAN_CARD)
    }


    //////////////////////////////////////////////////////////////////////
    // 事件处理

    fun submitBinding() {
        // Checked first, so an ID number that fails the 18-digit check is rejected before the
        // checkbox test or any network call.
        if (!RegexUtils.isIDCard18(viewModel.cardInfo.userIdcard)) {
            ToastHelper.showWarningToast(getString(R.string.input_valid_idcard))
            return
        }
        // The withdrawal protocol must be ticked. Otherwise only a warning is shown and nothing is
        // sent.
        if (mBinding.cbWithdraw.isChecked) {
            viewModel.bindBankCard()
                .compose(RxTransformers.ioToMain())
                .subscribe(object : DialogObserver<String>(this, R.string.binding) {
                    override fun onNext(data: String) {
                        // Hands back the launching intent with RESULT_OK, so a caller waiting on
                        // REQUEST_ADD_BANK_CARD learns that binding succeeded.
                        setResult(Activity.RESULT_OK, intent)
                        onBackPressed()
                    }
                })
        } else {
            es.dmoral.toasty.Toasty.warning(this, getString(R.string.agree_withdraw_protocol)).show()
        }
    }

    /// 发送验证码
    fun requestSmsCode(phone: String?) {
        // On a null or empty phone number, shows a warning and resets the countdown so the
        // send-code control can be used again.
        if (TextUtils.isEmpty(phone)) {
            es.dmoral.toasty.Toasty.warning(this, getString(R.string.input_phone_number)).show()
            mBinding.codeTimer.reset()
        } else {
            viewModel.loadRegistrationStatus()
                .compose(RxTransformers.ioToMain())
                .subscribe(ToastObserver<Any>())
        }
    }

    fun requestCameraPermission() {
        // Without a token, scanning is refused, and initOcr is started again so a later tap can
        // succeed.
        if (!ocrReady) {
            initOcr()
            ToastHelper.showWarningToast(getString(R.string.ocr_init_failed))
            return
        }
        // Asks for permission only when it is missing. openCamera runs once it is granted, and a
        // denial leaves the screen unchanged.
        if (com.yanzhenjie.permission.AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            com.yanzhenjie.permission.AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA)
                .onGranted(object : com.yanzhenjie.permission.Action<MutableList<String>> {
                    override fun onAction(data: MutableList<String>) {
                        openCamera()
                    }
                }).start()
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful results of this screen's scan request, so a cancelled scan
        // leaves the card field as it was.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_SCAN_CARD) {
            // The returned path overwrites tempImageFile before scanBankCard is called.
            viewModel.tempImageFile = File(data!!.getStringExtra("file"))
            viewModel.scanBankCard(this, lifecycleProvider)
                .subscribe(object : DialogObserver<BankCardResult>(this, R.string.recognizing) {
                    override fun onNext(data: BankCardResult) {
                        // Only the recognised card number is copied, and every other field is left
                        // to the user.
                        mBinding.cardNumberEdit.setText(data.bankCardNumber)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Adds a recognition-failed toast after the base observer's error
                        // handling.
                        ToastHelper.showErrorToast(getString(R.string.recognize_failed))
                    }
                })
        }
    }

    companion object Launcher {
        /**
         * Public so that callers can match it in their own onActivityResult to detect a finished
         * binding.
         */
        const val REQUEST_ADD_BANK_CARD = 1005

        /**
         * Used only between openCamera and onActivityResult in this activity.
         */
        private const val REQUEST_SCAN_CARD = 100

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, AddBankCardActivity::class.java), REQUEST_ADD_BANK_CARD)
        }
    }

}
