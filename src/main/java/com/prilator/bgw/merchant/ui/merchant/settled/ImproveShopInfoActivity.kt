/*
 * Collects a merchant's shop details and documents, checks them, and uploads them as one multipart
 * request that registers the store. initContent binds the layout to the view model's store object
 * and attaches one picker per image slot, each writing its chosen files back into its own grid or
 * image view. On submit, validateInput checks each required field in a fixed order,
 * buildUploadParts turns each slot's files into named parts, and the view model's addStoreInfo
 * sends them. A successful response saves the returned store id, opens the main screen and closes
 * this one, while an address picked on another screen comes back through onActivityResult and is
 * copied into the same store object.
 */
package com.prilator.bgw.merchant.ui.merchant.settled

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.PhoneUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.address.Address
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.prilator.bgw.merchant.ui.MainActivity
import com.prilator.bgw.merchant.ui.location.LocationActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.GridPicView
import com.lambda.widget.InfoItem
import app.databinding.ImproveShopInfoBinding
import app.merchant.service.StoreViewModel
import app.util.PrefsStore
import app.util.ToastHelper
import app.ui.common.GlideImageLoader
import app.ui.common.PhotoPickerDialog
import app.image.UriUtils
import app.net.RetrofitPartUtil
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import java.io.File
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * 完善商家信息
 */
class ImproveShopInfoActivity : BaseActivity() {
    /**
     * Assigned only in initContent, so any listener or callback that touches it must run after
     * that call.
     */
    private lateinit var binding: ImproveShopInfoBinding

    /**
     * Scoped to this activity through ViewModelProvider, so the store object being edited is the
     * same instance for the bindings, the validation and the upload.
     */
    private val viewModel: StoreViewModel by lazy {
        ViewModelProvider(this).get(StoreViewModel::class.java)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.shop_info)
        setRightTextRes(R.string.contact_service)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_improve_shop_info)
        binding.lifecycleOwner = this
        // Validation later reads the shop name, address, manager and phone from viewModel.store
        // rather than from the views, so this is the object those fields must end up in.
        binding.store = viewModel.store
        binding.gpvFace.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                PhotoPickerDialog.newCropInstance(600, 601)
                    .showWithCallback(supportFragmentManager, object : PhotoPickerDialog.PhotoResultListener {
                        override fun onPhotoResult(position: Int, imgPath: Uri) {
                            // The picked Uri is turned into a file path before it goes into the
                            // grid, because the grid's media are built from paths.
                            binding.gpvFace.addOrReplaceMedia(
                                GridPicView.Media(
                                    UriUtils.getPathFromUri(this@ImproveShopInfoActivity, imgPath)
                                )
                            )
                        }
                    })
            }
        })
        binding.categoryItem.setOnItemClickListener(object : InfoItem.IOnItemClickListener {
            override fun onItemClick(view: View?) {
                // Passes an Address built from the current store, so the location screen opens
                // with what has been entered so far.
                LocationActivity.start(this@ImproveShopInfoActivity, Address(viewModel.store))
            }
        })
        binding.gpvIntroduce.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Allows up to four items, videos included, and every non-null result is added to
                // the introduction grid one by one.
                EasyPhotos.createAlbum(
                    this@ImproveShopInfoActivity, true,
                    GlideImageLoader()
                )
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setVideo(true)
                    .setCount(4)
                    .start(object : SelectCallback() {
                        override fun onResult(photos: ArrayList<Photo?>?, isOriginal: Boolean) {
                            photos?.forEach { photo ->
                                photo?.let {
                                    binding.gpvIntroduce.addOrReplaceMedia(GridPicView.Media(it.path))
                                }
                            }
                        }

                    })
            }
        })

        // 身份证
        binding.ivIdCardFront.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Each ID-card side uses its own dialog and writes only to its own image view, so
                // replacing one side leaves the other untouched.
                PhotoPickerDialog.newInstance(false)
                    .showWithCallback(supportFragmentManager, object : PhotoPickerDialog.PhotoResultListener {
                        override fun onPhotoResult(position: Int, imgPath: Uri) {
                            binding.ivIdCardFront.setUrl(imgPath)
                        }
                    })
            }
        })
        binding.ivIdCardBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                PhotoPickerDialog.newInstance(false)
                    .showWithCallback(supportFragmentManager, object : PhotoPickerDialog.PhotoResultListener {
                        override fun onPhotoResult(position: Int, imgPath: Uri) {
                            binding.ivIdCardBack.setUrl(imgPath)
                        }
                    })
            }
        })

        // 经营许可
        binding.gpvLicense.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The license grid's limit comes from the pics_max_count integer resource rather
                // than a fixed number like the introduction grid's 4.
                EasyPhotos.createAlbum(
                    this@ImproveShopInfoActivity, true,
                    GlideImageLoader()
                )
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setCount(resources.getInteger(R.integer.pics_max_count))
                    .start(object : SelectCallback() {
                        override fun onResult(photos: ArrayList<Photo?>?, isOriginal: Boolean) {
                            photos?.forEach { photo ->
                                photo?.let {
                                    binding.gpvLicense.addOrReplaceMedia(GridPicView.Media(it.path))
                                }
                            }
                        }

                    })
            }
        })
        // Tapping the tips label flips the agreement checkbox, so the whole label works as its
        // toggle.
        binding.labelTips.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.tvAgree.toggle()
            }
        })

        binding.labelArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Validation runs before the agreement check, so a missing field is reported even
                // when the box is unticked.
                if (!validateInput()) {
                    return
                }
                if (!binding.tvAgree.isChecked) {
                    ToastHelper.showErrorToast(getString(R.string.please_agree_the_protocol))
                    return
                }
                // Parts are gathered in the order logo, introduction, ID front, ID back, license,
                // and a slot that yields null adds nothing.
                val fileParts = mutableListOf<RetrofitPartUtil.FilePart>()
                buildUploadParts(binding.gpvFace.picFiles, "Logo")?.let {
                    fileParts.addAll(it)
                }
                buildUploadParts(binding.gpvIntroduce.picFiles, "Introduce")?.let {
                    fileParts.addAll(it)
                }
                buildUploadParts(binding.ivIdCardFront.imageFile, "RealName_Head")?.let {
                    fileParts.addAll(it)
                }
                buildUploadParts(binding.ivIdCardBack.imageFile, "RealName_Back")?.let {
                    fileParts.addAll(it)
                }
                buildUploadParts(binding.gpvLicense.picFiles, "License")?.let {
                    fileParts.addAll(it)
                }

                // Bound until ON_DESTROY, so a response that arrives after the activity is
                // destroyed no longer reaches onNext, which would otherwise start MainActivity and
                // call finish on a dead screen.
                viewModel.addStoreInfo(fileParts)
                    .bindUntilEvent(this@ImproveShopInfoActivity, Lifecycle.Event.ON_DESTROY)
                    .subscribe(object : DialogObserver<Store>(
                        this@ImproveShopInfoActivity,
                        R.string.uploading
                    ) {
                        override fun onNext(data: Store) {
                            super.onNext(data)
                            // The returned storeId is stored under KEY_STORE_ID before
                            // MainActivity starts, so it is already saved when that screen opens.
                            PrefsStore.putString("KEY_STORE_ID", data.storeId)
                            MainActivity.launch(this@ImproveShopInfoActivity)
                            finish()
                        }

                    })
            }
        })
    }

    /**
     * Stops at the first missing item, so the user sees exactly one error toast, for the earliest
     * gap in the form's order.
     */
    private fun validateInput(): Boolean {
        if (!checkNotEmpty(
                binding.gpvFace.picFiles,
                R.string.select_shop_logo
            )
        ) return false
        if (!checkNotEmpty(
                viewModel.store.storeName,
                R.string.input_shop_name
            )
        ) return false
        if (!checkNotEmpty(
                viewModel.store.storeAddress,
                R.string.input_shop_address
            )
        ) return false
        if (!checkNotEmpty(
                viewModel.store.managerName,
                R.string.input_manager_name
            )
        ) return false
        if (!checkNotEmpty(
                viewModel.store.phoneNum,
                R.string.input_contact_phone
            )
        ) return false
        if (!checkNotEmpty(
                binding.ivIdCardFront.imageFile,
                R.string.upload_idcard_person
            )
        ) return false
        if (!checkNotEmpty(
                binding.ivIdCardBack.imageFile,
                R.string.upload_idcard_nation
            )
        ) return false
        if (!checkNotEmpty(
                binding.gpvLicense.picFiles,
                R.string.upload_business_license
            )
        ) return false
        return true
    }

    /**
     * A String or Collection counts as empty by its size and anything else only when null; for
     * example "" and an empty list fail, a whitespace-only name passes, and any non-null File
     * passes.
     */
    private fun checkNotEmpty(data: Any?, stringId: Int): Boolean {
        val empty = when (data) {
            is String -> data.isEmpty()
            is Collection<*> -> data.isEmpty()
            else -> data == null
        }
        if (empty) {
            ToastHelper.showErrorToast(getString(stringId))
            return false
        }
        return true
    }


    /**
     * Turns one slot's content into upload parts whose field name and file name are both key plus
     * a random UUID, so names do not repeat between submissions.
     */
    private fun buildUploadParts(data: Any?, key: String): List<RetrofitPartUtil.FilePart>? {
        return when (data) {
            is File -> {
                val name = "${key}_${UUID.randomUUID()}"
                listOf(RetrofitPartUtil.FilePart(data, name, name))
            }

            is Collection<*> -> {
                // Each list element must be a File for the cast; two license pictures become
                // License_<uuid>_0 and License_<uuid>_1, each with its own UUID.
                data.mapIndexed { index, it ->
                    val name = "${key}_${UUID.randomUUID()}_$index"
                    RetrofitPartUtil.FilePart(it as File, name, name)
                }
            }

            else -> {
                // Null or any other type gives null, which the caller's ?.let skips, so an empty
                // image view adds no part.
                null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request codes 0 and 10001 are handled, and the address extra may be
        // null when data is missing.
        if (requestCode == 0 || requestCode == 10001) {
            val address = data?.getParcelableExtra<Address>("address")
            viewModel.store.copy(address)
            // The store is changed in place by copy, so every binding is invalidated to make the
            // views re-read it and show the new address.
            binding.invalidateAll()
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.tv_right) {
            // The right-hand title text was set to contact_service in initContent; tapping it
            // dials the number saved under KEY_SERVICE_PHONE.
            PhoneUtils.dial(PrefsStore.getString("KEY_SERVICE_PHONE"))
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(
                context,
                ImproveShopInfoActivity::class.java
            )
            // CLEAR_TOP removes any activities above an existing instance of this screen in the
            // task, and NEW_TASK lets a context that is not an activity start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
