/*
 * Collects two ID-card photos and submits them for real-name verification of a store. Each image
 * view opens PhotoPickerDialog and keeps the chosen picture as a File. A matching delete button
 * restores the placeholder and clears that file. Submit requires both files, uploads them through
 * StoreViewModel under an uploading dialog and closes the screen on success. The Store given to
 * start is only bound to the layout.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.RealNameActivityBinding
import app.merchant.service.StoreViewModel
import app.util.ToastHelper
import app.image.UriUtils
import app.ui.common.PhotoPickerDialog
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import java.io.File
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class RealNameActivity : BaseWhiteActivity() {

    private lateinit var mBinding: RealNameActivityBinding

    /**
     * Set by the licenseImage picker and cleared by ivDelFront; null means no front image is
     * chosen.
     */
    private var frontFile: File? = null

    /**
     * Set by the avatarImage picker and cleared by ivDelBack; null means no back image is chosen.
     */
    private var backFile: File? = null

    /**
     * Created on first access and scoped to this activity by ViewModelProvider.
     */
    private val viewModel: StoreViewModel by lazy {
        ViewModelProvider(this)[StoreViewModel::class.java]
    }

    override fun initData() {
        // mBinding is lateinit, so this must run after initContent assigns it. A start call with a
        // null store leaves the binding's store null.
        val store: Store? = intent.getParcelableExtra("store")
        mBinding.store = store
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.real_name)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_real_name)
        mBinding.licenseImage.setOnClickListener {
            PhotoPickerDialog.newInstance(false)
                .showWithCallback(supportFragmentManager, object : PhotoPickerDialog.PhotoResultListener {
                    override fun onPhotoResult(index: Int, imgPath: Uri) {
                        // The picked Uri is turned into a file path for the upload, while the
                        // preview shows the Uri directly.
                        frontFile = File(UriUtils.getPathFromUri(this@RealNameActivity, imgPath))
                        mBinding.licenseImage.setImageURI(imgPath)
                        mBinding.ivDelFront.visibility = View.VISIBLE
                    }
                })
        }
        mBinding.ivDelFront.setOnClickListener {
            // Clearing the file is what makes the submit check report a missing front image again;
            // the placeholder and the hidden button only reset the view.
            frontFile = null
            mBinding.licenseImage.setImageResource(R.drawable.img_idphoto_front)
            mBinding.ivDelFront.visibility = View.GONE
        }
        mBinding.avatarImage.setOnClickListener {
            PhotoPickerDialog.newInstance(false)
                .showWithCallback(supportFragmentManager, object : PhotoPickerDialog.PhotoResultListener {
                    override fun onPhotoResult(index: Int, imgPath: Uri) {
                        backFile = File(UriUtils.getPathFromUri(this@RealNameActivity, imgPath))
                        mBinding.avatarImage.setImageURI(imgPath)
                        mBinding.ivDelBack.visibility = View.VISIBLE
                    }
                })
        }
        mBinding.ivDelBack.setOnClickListener {
            // Mirrors the front delete for the back image and its placeholder.
            backFile = null
            mBinding.avatarImage.setImageResource(R.drawable.img_idphoto_verso)
            mBinding.ivDelBack.visibility = View.GONE
        }
        mBinding.submitText.setOnClickListener {
            // Front is checked before back, so with neither chosen only the front error toast
            // appears.
            if (frontFile == null) {
                ToastHelper.showErrorToast(getString(R.string.select_front_id_card))
                return@setOnClickListener
            }
            if (backFile == null) {
                ToastHelper.showErrorToast(getString(R.string.select_back_id_card))
                return@setOnClickListener
            }
            // Both files were checked for null just above on the UI thread, so the !! assertions
            // hold at this point.
            viewModel.submitRealNameAuth(frontFile!!, backFile!!).bindUntilEvent(
                this@RealNameActivity,
                Lifecycle.Event.ON_DESTROY
            )
                .subscribe(object : DialogObserver<Store>(
                    this@RealNameActivity,
                    R.string.uploading
                ) {
                    override fun onNext(data: Store) {
                        super.onNext(data)
                        // Only a successful upload closes the screen; otherwise the activity stays
                        // open with the chosen photos.
                        finish()
                    }
                })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, RealNameActivity::class.java)
            // Same flags as the other setting screens; the store travels as a Parcelable extra
            // under the key read in initData.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("store", store)
            context.startActivity(intent)
        }
    }
}
