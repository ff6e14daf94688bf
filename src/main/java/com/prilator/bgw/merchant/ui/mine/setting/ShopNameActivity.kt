/*
 * Edits the shop's name and logo. initData puts the current logo URL in the picture grid and the
 * current name in the input item. Tapping the grid opens a cropping PhotoPickerDialog, and the
 * image picked there is added to the grid through onPhotoResult. Saving checks that a name was
 * typed, then sends the name and the grid's files to StoreViewModel.editStoreInfo and closes the
 * screen after a successful reply. initData reads mBinding, so it depends on initContent running
 * first.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilator.bgw.merchant.R
import app.ui.common.PhotoPickerDialog
import com.prilator.bgw.merchant.data.Store
import app.databinding.ActivityShopNameBinding
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import app.merchant.service.StoreViewModel
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import app.util.ToastHelper
import com.lambda.widget.GridPicView
import app.net.RetrofitPartUtil
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.image.UriUtils
import java.util.UUID

class ShopNameActivity : BaseWhiteActivity(), PhotoPickerDialog.PhotoResultListener {

    private val viewModel by lazy { ViewModelProvider(this).get(StoreViewModel::class.java) }

    private lateinit var mBinding: ActivityShopNameBinding

    override fun initData() {
        val store = intent.getParcelableExtra<Store>("store")
        // Skips the grid when there is no store or no logo URL, which leaves it empty for a new
        // pick.
        if (!store?.logoCover.isNullOrEmpty()) {
            mBinding.gpv.setUrls(listOf(store?.logoCover))
        }
        mBinding.itemName.setTip(store?.storeName)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.shop_name)
        mBinding = DataBindingUtil.setContentView<ActivityShopNameBinding>(
            this, R.layout.activity_shop_name
        )
        mBinding.gpv.setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This activity implements PhotoPickerDialog.PhotoResultListener, and its
                // onPhotoResult below adds the picked image to the grid.
                PhotoPickerDialog.newCropInstance(600, 601)
                    .showWithPosition(supportFragmentManager, 0)
            }

        })
        mBinding.tvSave.setOnClickListener {
            val etShopName = mBinding.itemName.editTextTip
            val shopName = etShopName.text.toString()
            // Only an empty field is rejected: it shows an error toast, moves focus back to the
            // name input and stops the save. A name made only of spaces is not empty and passes.
            val isInputShopNameValid = if (shopName.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_shop_name))
                mBinding.itemName.editTextTip.requestFocus()
                false
            } else {
                true
            }
            if (!isInputShopNameValid) {
                return@setOnClickListener
            }
            // Each grid file becomes a part named Logo_<random UUID>_<index>, used for both the
            // part name and the file name. When picFiles is null, images is sent as null.
            val parts = mBinding.gpv.picFiles?.mapIndexed { index, file ->
                val fileName = "Logo_${UUID.randomUUID()}_$index"
                RetrofitPartUtil.FilePart(file, fileName, fileName)
            }?.toList()
            // Only the name and the images are sent. The subscription is disposed at ON_DESTROY,
            // and the screen finishes only on a successful onNext.
            viewModel.editStoreInfo(name = shopName, images = parts)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : ToastObserver<Store>() {
                    override fun onNext(data: Store) {
                        super.onNext(data)
                        finish()
                    }
                })
        }
    }

    override fun onPhotoResult(code: Int, imgPath: Uri) {
        // Converts the picked Uri to a path with UriUtils.getPathFromUri and adds the result to
        // the grid as a GridPicView.Media.
        val media = GridPicView.Media(UriUtils.getPathFromUri(this, imgPath))
        mBinding.gpv.addOrReplaceMedia(media)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, ShopNameActivity::class.java)
            // NEW_TASK allows starting from a non-Activity Context. CLEAR_TOP finishes activities
            // above an existing instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("store", store)
            context.startActivity(intent)
        }
    }

}
