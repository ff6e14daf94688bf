/*
 * Lets a merchant fill in one goods item and upload it: category, square-cropped photos, specs,
 * attributes, details and a saleable time range. Each editor writes its result straight into the
 * goods object held by the view model's goodsLiveData, and mBinding shows that view model.
 * initContent must build mBinding before initData touches it. Tapping the right title text checks
 * the required fields in a fixed order and only then uploads. Going back compares the edited goods
 * against the view model's currentGoods and asks for confirmation when they differ.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.GridPicView
import com.yalantis.ucrop.UCrop
import app.databinding.ActivityAddGoodsBinding
import app.goods.GoodsViewModel
import app.util.ActivityResultHelper
import app.image.UriUtils
import app.util.FileUtils
import app.util.TimeRangePicker
import app.util.ToastHelper
import app.ui.common.GlideImageLoader
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import java.util.ArrayList

/**
 * Open so that subclasses can supply the upload path, react to a finished upload or extend how
 * photos are synced, while reusing the form and its checks.
 */
open class AddGoodsActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, category: GoodsCategory? = null) {
            val intent = Intent(context, AddGoodsActivity::class.java)
            intent.run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("category", category)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Bound in initContent; initData sets lifecycleOwner on it, so initData only works after
     * initContent has run, or the lateinit access throws.
     */
    lateinit var mBinding: ActivityAddGoodsBinding
    lateinit var mViewModel: GoodsViewModel

    override fun initData() {
        // The preset below goes through safe calls, so it is dropped when goodsLiveData holds no
        // value.
        mViewModel = ViewModelProvider(this).get(GoodsViewModel::class.java)
        mBinding.lifecycleOwner = this
        val category = intent.getParcelableExtra<GoodsCategory>("category")
        if (category != null) {
            mViewModel.goodsLiveData.value?.categoryId = category.categoryId
            mViewModel.goodsLiveData.value?.categoryName = category.categoryName
        }
        mBinding.goods = mViewModel
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.add_goods)
        setRightTextRes(R.string.save)
        // Save starts disabled.
        setRightEnabled(false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_goods)
        mBinding.tvClassify.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@AddGoodsActivity)
            // The chosen name goes only to the label, while the goods receives the id, which the
            // save check in onClick requires.
            ChooseCategoryDialog.newInstance()
                    .showWithListener(supportFragmentManager, object : ChooseCategoryDialog.CategoryChosenListener {
                        override fun onCategoryChosen(category: GoodsCategory) {
                            mBinding.tvClassify.text = category.categoryName
                            mViewModel.goodsLiveData.value?.categoryId = category.categoryId
                        }

                    })
        }

        mBinding.gpv.setOnItemClickListener { parent, view, position, id ->
            KeyboardUtils.hideSoftInput(this@AddGoodsActivity)
            // At most 5 photos per pick; each selected photo starts its own 1:1 UCrop run into a
            // new temp file, and each crop comes back separately through onActivityResult.
            EasyPhotos.createAlbum(this@AddGoodsActivity, true, GlideImageLoader())
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setCount(5)
                    .start(object : SelectCallback() {
                        override fun onResult(selectedPhotos: ArrayList<Photo?>?, isOriginal: Boolean) {
                            // Each picked photo is cropped to a square before it joins the grid
                            selectedPhotos?.forEach { photo ->
                                photo?.let {
                                    val file = FileUtils.createTempImgFile()
                                    val destination = Uri.fromFile(file)
                                    UCrop.of(it.uri, destination).withAspectRatio(1f, 1f).start(this@AddGoodsActivity)
                                }
                            }
                        }
                    })
        }

        // Removing a picture re-syncs both the count label and the goods' imgFileList, so the save
        // check sees the grid as it is.
        mBinding.gpv.setOnDeleteListener { view, media, position -> syncPicFiles() }

        // After the spec editor returns a result, its whole current list replaces the goods'
        // specList; the property and detail editors below follow the same pattern.
        mBinding.specView.setup(this@AddGoodsActivity, ActivityResultHelper.OnActivityResultListener { resultCode, data ->
            mViewModel.goodsLiveData.value?.specList = mBinding.specView.data
        })

        mBinding.propertyView.setup(this@AddGoodsActivity, ActivityResultHelper.OnActivityResultListener { resultCode, data ->
            mViewModel.goodsLiveData.value?.attributeList = mBinding.propertyView.data
        })

        mBinding.tvSaleableTime.setOnClickListener {
            // The range is stored as the text the label shows; a picked 09:00 and 18:00 becomes
            // "09:00 ~ 18:00".
            TimeRangePicker.showTimeRangePicker(this@AddGoodsActivity, getString(R.string.saleable_time_slot)) { start: String, end: String ->
                val range = "$start ~ $end"
                mBinding.tvSaleableTime.text = range
                mViewModel.goodsLiveData.value?.saleTime = range
            }
        }

        mBinding.detailView.setup(this@AddGoodsActivity, ActivityResultHelper.OnActivityResultListener { resultCode, data ->
            mViewModel.goodsLiveData.value?.detailList = mBinding.detailView.details
            mViewModel.goodsLiveData.value?.detailImgFileList = mBinding.detailView.imageFileList
        })

        updatePicRequirement()
    }

    override fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns false for every touch, so keyboard hiding happens only through the explicit
        // hideSoftInput calls in the click listeners.
        return false
    }

    override fun onReleaseResources() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Passed unchanged to saveGoods; subclasses override it to choose where the goods is uploaded.
     */
    open fun getUploadPath(): String = ""

    open fun onUploadSuccess() {
        // Resets the view model's goods, then invalidateAll re-evaluates every binding so the form
        // shows the reset values.
        mViewModel.resetCurrentGoods()
        mBinding.invalidateAll()
    }

    private fun updatePicRequirement() {
        val picFiles = mBinding.gpv.picFiles
        // A grid with no picture list counts as 0 in the requirement text.
        mBinding.tvPicRequirement.text = getString(R.string.picture_size_requirement_format, picFiles?.size ?: 0)
    }

    open fun syncPicFiles() {
        updatePicRequirement()
        // The goods takes the grid's own picFiles, so it reflects every add, replace and delete
        // that goes through this method.
        mViewModel.goodsLiveData.value?.imgFileList = mBinding.gpv.picFiles
    }

    private fun uploadGoods(goods: LiveData<Goods?>) {
        // The subscription is disposed at ON_DESTROY. DialogObserver shows the uploading dialog,
        // and onNext lets it run its own handling first, then resets the form.
        mViewModel.saveGoods(goods.value, getUploadPath())
                .bindUntilEvent(this@AddGoodsActivity, Lifecycle.Event.ON_DESTROY)
                .subscribe(
                        object : DialogObserver<String>(this@AddGoodsActivity, R.string.uploading, true) {
                            override fun onNext(data: String) {
                                super.onNext(data)
                                onUploadSuccess()
                            }
                        }
                )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.tv_right) {
            val goods: LiveData<Goods?> = mViewModel.goodsLiveData
            // Checks run in order (name, category, pictures, specs) and stop at the first failure
            // with a toast; a missing name also shows the keyboard and focuses the name field.
            if (goods.value?.name.isNullOrEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_goods_name))
                KeyboardUtils.showSoftInput()
                mBinding.editText.requestFocus()
                return
            }
            if (goods.value?.categoryId.isNullOrEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.choose_classify))
                return
            }

            // Pictures pass if there are new local files or an existing imageList, so goods that
            // already have uploaded images need no new photo.
            if (goods.value?.imgFileList.isNullOrEmpty() && goods.value?.imageList.isNullOrEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.choose_goods_pic))
                return
            }

            if (goods.value?.specList.isNullOrEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_spec_info))
                return
            }

            uploadGoods(goods)
        }
    }

    override fun onBackPressed() {
        // Unsaved edits ask for confirmation before leaving
        mViewModel.goodsLiveData.value?.let {
            // Uses equals against currentGoods; if goodsLiveData holds no value, the activity
            // closes at once.
            if (it != mViewModel.currentGoods) {
                BaseAlertDialog.Builder(this)
                        .setTitle(getString(R.string.reminder))
                        .setContent(getString(R.string.confirm_to_exist))
                        .setOnCancelClickListener { dialog -> dialog.dismiss() }
                        .setOnConfirmClickListener { dialog ->
                            dialog.dismiss()
                            // Calling super here, not this class's onBackPressed, leaves without
                            // running the comparison again.
                            super.onBackPressed()
                        }
                        .show()
                // Stops the fall-through to super, which would close the activity while the dialog
                // is still open.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crops reach the grid. addOrReplaceMedia gets the file path resolved from
        // the crop output, and syncPicFiles then copies the grid's files into the goods.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            val path = UriUtils.getPathFromUri(this, resultUri!!)
            mBinding.gpv.addOrReplaceMedia(GridPicView.Media(path))
            syncPicFiles()
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }

}
