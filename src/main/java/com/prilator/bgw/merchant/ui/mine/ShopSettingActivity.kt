/*
 * Lets a merchant view and edit shop settings. Item rows open separate editing screens, the avatar
 * area uploads a cropped photo, and a dialog changes the phone number. The Store shown comes first
 * from the launch extra. On every onResume, loadStore replaces it with a fresh server copy, so
 * changes made on the sub-screens appear on return. The nested PhoneDialog submits its edit
 * through its own StoreViewModel and, on success, asks the host activity to reload.
 */
package com.prilator.bgw.merchant.ui.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.prilator.bgw.merchant.R
import app.ui.common.PhotoPickerDialog
import com.prilator.bgw.merchant.data.Store
import app.databinding.ShopSettingBinding
import app.databinding.ChangeShopPhoneDialogBinding
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import app.merchant.service.StoreViewModel
import com.prilator.bgw.merchant.ui.BaseActivity
import com.prilator.bgw.merchant.ui.mine.setting.BusinessLicenseActivity
import com.prilator.bgw.merchant.ui.mine.setting.BusinessStatusActivity
import com.prilator.bgw.merchant.ui.mine.setting.RealNameActivity
import com.prilator.bgw.merchant.ui.mine.setting.ShopAddressActivity
import com.prilator.bgw.merchant.ui.mine.setting.ShopIntroduceActivity
import com.prilator.bgw.merchant.ui.mine.setting.ShopNameActivity
import com.prilator.bgw.merchant.ui.mine.setting.ShopNoticeActivity
import app.util.ToastHelper
import com.lambda.widget.BaseDialog
import app.net.RetrofitPartUtil
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.image.UriUtils
import app.net.rx.RxTransformers
import java.io.File
import java.util.UUID

class ShopSettingActivity : BaseActivity() {

    private lateinit var binding: ShopSettingBinding

    private lateinit var viewModel: StoreViewModel

    /**
     * Fetches the store on an IO thread and delivers it on the main thread. Assigning
     * binding.store refreshes every bound view. Errors fall to ToastObserver's default handling.
     */
    private fun loadStore() {
        viewModel.fetchStoreDetail()
            .compose(RxTransformers.ioToMain())
            .subscribe(object : ToastObserver<Store>() {
                override fun onNext(data: Store) {
                    binding.store = data
                }
            })
    }

    private fun onPhoneClick() {
        // Pre-fills the dialog with the current number, or passes null while no store has been
        // loaded.
        PhoneDialog.newInstance(binding.store?.phoneNum).show(supportFragmentManager)
    }

    class PhoneDialog : BaseDialog() {

        /**
         * This is scoped to the dialog fragment itself, so it is a different StoreViewModel
         * instance from the activity's.
         */
        private val viewModel by lazy {
            ViewModelProvider(this).get(StoreViewModel::class.java)
        }

        override fun setContentView() = R.layout.layout_change_shop_phone_dialog

        override fun initView(view: View) {
            val binding = ChangeShopPhoneDialogBinding.bind(view)
            val phone = arguments?.getString("phone")
            binding.etPhone.setText(phone)
            binding.tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding.tvConfirm.setOnClickListener {
                val newPhone = binding.etPhone.text.toString()
                // Only a completely empty field is rejected; whitespace or any other text is sent
                // as is.
                if (newPhone.isEmpty()) {
                    ToastHelper.showErrorToast(getString(R.string.input_new_phone_number))
                    return@setOnClickListener
                }
                KeyboardUtils.hideSoftInputByToggle(requireActivity())
                viewModel.editStoreInfo(phoneNum = newPhone)
                    .bindUntilEvent(this@PhoneDialog, Lifecycle.Event.ON_DESTROY)
                    .subscribe(object : ToastObserver<Store>() {
                        override fun onNext(data: Store) {
                            super.onNext(data)
                            // The cast assumes ShopSettingActivity hosts the dialog; any other
                            // host throws ClassCastException. Reloading before dismissing updates
                            // the settings screen with the saved number.
                            val activity = requireActivity() as ShopSettingActivity
                            activity.loadStore()
                            dismissAllowingStateLoss()
                        }
                    })
            }

            KeyboardUtils.showSoftInput(binding.etPhone)
            binding.etPhone.requestFocus()
        }

        override fun setWindowAnimationStyle() = R.style.BaseDialogStyle

        companion object {

            @JvmStatic
            fun newInstance(phone: String?): PhoneDialog {
                val dialog = PhoneDialog()
                val bundle = Bundle()
                bundle.putString("phone", phone)
                dialog.arguments = bundle
                return dialog
            }
        }

    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)

        // This reads binding, so it relies on initContent having run first; otherwise the lateinit
        // access throws UninitializedPropertyAccessException.
        val store = intent.getParcelableExtra<Store>("store")
        binding.store = store
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.shop_setting)
        setRightTextRes(R.string.contact_service)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_setting)

        binding.ownerItem.setOnItemClickListener {
            ShopNameActivity.start(this, binding.store)
        }

        binding.contentLayout.setOnClickListener {
            // Opens the cropping photo picker. The picked image is uploaded as soon as a result
            // arrives.
            PhotoPickerDialog.newCropInstance(600, 601)
                .showWithCallback(supportFragmentManager, object :
                    PhotoPickerDialog.PhotoResultListener {
                    override fun onPhotoResult(position: Int, imgPath: Uri) {
                        val uri = UriUtils.getPathFromUri(this@ShopSettingActivity, imgPath)
                        val file = File(uri)
                        // A random UUID gives each upload a distinct name, for example Head_
                        // followed by a 36-character UUID string.
                        val fileName = "Head_${UUID.randomUUID()}"
                        viewModel.editStoreInfo(
                            images = listOf(
                                RetrofitPartUtil.FilePart(
                                    file,
                                    fileName,
                                    fileName
                                )
                            )
                        ).bindUntilEvent(this@ShopSettingActivity, Lifecycle.Event.ON_DESTROY)
                            .subscribe(ToastObserver<Any>())
                    }
                })
        }

        binding.licenseItem.setOnItemClickListener {
            ShopAddressActivity.start(this, binding.store)
        }

        binding.bankItem.setOnItemClickListener {
            ShopIntroduceActivity.start(this, binding.store)
        }

        binding.hoursItem.setOnItemClickListener {
            ShopNoticeActivity.start(this, binding.store?.notice)
        }

        binding.idItem.setOnItemClickListener {
            onPhoneClick()
        }

        // Both the phone and address rows open the business status screen with the current store.
        binding.phoneItem.setOnItemClickListener {
            BusinessStatusActivity.launch(this, binding.store)
        }

        binding.addressItem.setOnItemClickListener {
            BusinessStatusActivity.launch(this, binding.store)
        }

        binding.categoryItem.setOnItemClickListener {
            RealNameActivity.start(this, binding.store)
        }

        binding.nameItem.setOnItemClickListener {
            BusinessLicenseActivity.start(this, binding.store)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // tv_right is the title bar's right text, set to contact_service in initContent. A
            // null store or service phone is turned into an empty string before being passed to
            // dial.
            R.id.tv_right -> {
                val store = binding.store
                PhoneUtils.dial(store?.servicePhone.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up edits saved on any launched sub-screen, at the cost
        // of one request per return.
        loadStore()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, ShopSettingActivity::class.java)
            // NEW_TASK allows a non-Activity context, and CLEAR_TOP removes any activities above
            // an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("store", store)
            context.startActivity(intent)
        }

    }

}
