/*
 * Runs a form for creating a group-buy goods item, with views bound through data binding to the
 * GoodsViewModel, whose goodsLiveData holds the Goods being edited. The click handlers for
 * category, photos, times and details write straight into that Goods value rather than into a
 * copy. Photos chosen in the album are cropped square by UCrop, and each crop comes back through
 * onActivityResult, is added to the grid view, and is then copied into the Goods by syncPicFiles.
 * Tapping the right title text checks the name, category and pictures before uploadGoods saves
 * through the view model and refresh resets the form. initData reads the lateinit binding, so it
 * depends on initContent having run first.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.GridPicView
import com.yalantis.ucrop.UCrop
import app.databinding.AddGroupBuyGoodsBinding
import app.goods.GoodsViewModel
import app.util.ActivityResultHelper
import app.image.UriUtils
import app.util.FileUtils
import app.util.TimePickerUtils
import app.util.TimeRangePicker
import app.util.ToastHelper
import app.ui.common.GlideImageLoader
import java.util.ArrayList
import java.util.Date
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

/**
 * Open so that subclasses can supply their own goods type and refresh behaviour while reusing the
 * whole form.
 */
open class AddGroupBuyGoodsActivity : BaseActivity() {
    lateinit var binding: AddGroupBuyGoodsBinding

    val viewModel: GoodsViewModel by viewModels()

    /**
     * The returned value is passed to saveGoods as the goods type; subclasses override it to
     * change what gets saved.
     */
    open fun getGoodsType(): String {
        return ""
    }

    companion object {
        @JvmStatic
        fun start(context: Context, category: GoodsCategory? = null) {
            // The target is always this class, even when a subclass calls start; the optional
            // category travels as a parcelable extra that initData reads back.
            val intent = Intent(context, AddGroupBuyGoodsActivity::class.java)
            // NEW_TASK lets a non-activity context launch this screen, and CLEAR_TOP removes any
            // activities stacked above an existing instance in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("category", category)
            context.startActivity(intent)
        }
    }

    private fun uploadGoods(goodsLiveData: MutableLiveData<Goods>) {
        // The request is disposed on ON_DESTROY so that no callback reaches a destroyed activity,
        // and the observer shows the uploading dialog while it runs.
        viewModel.saveGoods(goodsLiveData.value, getGoodsType()).bindUntilEvent(
            this,
            Lifecycle.Event.ON_DESTROY
        )
            .subscribe(object : DialogObserver<String>(this@AddGroupBuyGoodsActivity, R.string.uploading, true) {
                override fun onNext(data: String) {
                    super.onNext(data)
                    // On success the form is cleared so that another item can be entered straight
                    // away.
                    refresh()
                }
            })
    }

    open fun refresh() {
        viewModel.resetCurrentGoods()
        // invalidateAll makes every binding expression re-evaluate, because the reset value would
        // not otherwise be pushed to the views.
        binding.invalidateAll()
    }

    override fun initData() {
        binding.lifecycleOwner = this
        //回填传入的商品类目
        val category = intent.getParcelableExtra<GoodsCategory?>("category")
        // The category fields are only filled when goodsLiveData already holds a value; with a
        // null value the safe calls skip them silently.
        if (category != null) {
            viewModel.goodsLiveData.value?.categoryId = category.categoryId
            viewModel.goodsLiveData.value?.categoryName = category.categoryName
        }
        // Assigned after the category is filled so that the first bind already shows it.
        binding.goods = viewModel
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.add_goods)
        setRightTextRes(R.string.save)
        // Together with shouldHideKeyboard returning false, this keeps the base activity from
        // hiding the keyboard on its own.
        setAutoHideKeyboard(false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_group_buy_goods)
        binding.tvClassify.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(this@AddGroupBuyGoodsActivity)
                val dialog = ChooseCategoryDialog.newInstance()
                dialog.showWithListener(supportFragmentManager, object : ChooseCategoryDialog.CategoryChosenListener {
                    override fun onCategoryChosen(category: GoodsCategory) {
                        binding.tvClassify.setText(category.categoryName)
                        // Only categoryId is stored here, while initData stores both the id and
                        // the name; the label text is set directly on the view.
                        viewModel.goodsLiveData.value?.categoryId = category.categoryId
                    }
                })
            }
        })
        binding.gpv.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                KeyboardUtils.hideSoftInput(this@AddGroupBuyGoodsActivity)
                // Allows up to 5 photos, and each selected photo starts its own square UCrop into
                // a fresh temp file, so picking three photos launches three crops whose results
                // arrive one by one in onActivityResult.
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(
                    this@AddGroupBuyGoodsActivity,
                    true,
                    GlideImageLoader()
                )
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setCount(5)
                    .start(object : com.huantansheng.easyphotos.callback.SelectCallback() {
                        override fun onResult(photos: ArrayList<Photo?>?, isOriginal: Boolean) {
                            if (photos != null) {
                                for (photo in photos) {
                                    if (photo != null) {
                                        val file = FileUtils.createTempImgFile()
                                        val destinationUri = Uri.fromFile(file)
                                        UCrop.of(photo.uri, destinationUri)
                                            .withAspectRatio(1f, 1f)
                                            .start(this@AddGroupBuyGoodsActivity)
                                    }
                                }
                            }
                        }
                    })
            }
        })
        binding.gpv.setOnDeleteListener(object : GridPicView.OnDeleteListener {
            override fun onItemDelete(v: View?, m: GridPicView.IMedia?, position: Int) {
                // Deleting a picture has to resync, otherwise the Goods would keep a file list and
                // a count that include the removed image.
                syncPicFiles()
            }
        })
        binding.footerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The footer fills the price field with the max_inventory string.
                binding.priceEdit.setText(getString(R.string.max_inventory))
            }
        })
        binding.tvStartTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val date = viewModel.goodsLiveData.value?.startTime
                TimePickerUtils.showTimePicker(
                    this@AddGroupBuyGoodsActivity,
                    date,
                    object : com.bigkoo.pickerview.listener.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            // The picked date is stored as text in the same pattern that is handed
                            // to the picker, so reopening the picker can start from the saved
                            // value.
                            val time = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
                            binding.tvStartTime.setText(time)
                            viewModel.goodsLiveData.value?.startTime = time
                        }
                    }, booleanArrayOf(
                        true,
                        true,
                        true,
                        true,
                        true,
                        true
                    ), "yyyy-MM-dd HH:mm:ss"
                )
            }
        })
        binding.tvEndTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val date = viewModel.goodsLiveData.value?.endTime
                TimePickerUtils.showTimePicker(
                    this@AddGroupBuyGoodsActivity,
                    date,
                    object : com.bigkoo.pickerview.listener.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            // Mirrors the start-time handler, but for endTime.
                            val time = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
                            binding.tvEndTime.setText(time)
                            viewModel.goodsLiveData.value?.endTime = time
                        }
                    }, booleanArrayOf(
                        true,
                        true,
                        true,
                        true,
                        true,
                        true
                    ), "yyyy-MM-dd HH:mm:ss"
                )
            }
        })
        binding.tvSaleableTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TimeRangePicker.showTimeRangePicker(
                    this@AddGroupBuyGoodsActivity,
                    getString(R.string.saleable_time_slot)
                ) { startTime, endTime ->
                    val timeRange = "$startTime ~ $endTime"
                    binding.tvSaleableTime.setText(timeRange)
                    viewModel.goodsLiveData.value?.saleTime = timeRange
                }
            }
        })
        //详情
        binding.detailView.setup(this, object : ActivityResultHelper.OnActivityResultListener {
            // Any result from the detail view copies both its text details and its image files
            // into the Goods, whatever the request code.
            override fun onActivityResult(requestCode: Int, data: Intent?) {
                viewModel.goodsLiveData.value?.detailList = binding.detailView.details
                viewModel.goodsLiveData.value?.detailImgFileList = binding.detailView.imageFileList
            }
        })
        // Shows the requirement text with a count of 0 before any picture is added.
        updatePicRequirement()
    }

    override fun onReleaseResources() {
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Returning false means touches outside input fields never trigger the base class's keyboard
     * hiding.
     */
    override fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        return false
    }

    /**
     * Updates the count label first, then copies the grid's current file list into the Goods that
     * save validation and upload read.
     */
    fun syncPicFiles() {
        updatePicRequirement()
        viewModel.goodsLiveData.value?.imgFileList = binding.gpv.picFiles
    }

    private fun updatePicRequirement() {
        // A null picFiles list counts as 0 pictures.
        binding.tvPicRequirement.text = getString(R.string.picture_size_requirement_format, binding.gpv.picFiles?.size ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crop results are handled here; every other request goes only through
        // super.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            // The cropped file's path, taken from the output Uri, is added to the grid, and
            // syncPicFiles then brings the Goods and the count label up to date.
            binding.gpv.addOrReplaceMedia(
                GridPicView.Media(
                    UriUtils.getPathFromUri(
                        this,
                        resultUri!!
                    )
                )
            )
            syncPicFiles()
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }

    public override fun onClick(v: View) {
        super.onClick(v)
        // Only the right title text, which initContent labels as save, starts validation and
        // upload; other clicks just reach super.
        if (v.getId() == R.id.tv_right) {
            val goodsLiveData = viewModel.goodsLiveData
            val goods = goodsLiveData.value
            // check goods name
            if (goods?.name.isNullOrEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_goods_name))
                KeyboardUtils.showSoftInput()
                binding.codeEdit.requestFocus()
                return
            }
            //check category
            if (goodsLiveData.value?.categoryId.isNullOrEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.choose_classify))
                return
            }
            // check pic
            if (goodsLiveData.value?.imgFileList.isNullOrEmpty()) {
                val goodsValue = goodsLiveData.value
                if (goodsValue == null) {
                    ToastHelper.showErrorToast(getString(R.string.choose_goods_pic))
                    return
                } else {
                    val imageList = goodsValue.imageList
                    if (imageList.isNullOrEmpty()) {
                        ToastHelper.showErrorToast(getString(R.string.choose_goods_pic))
                        return
                    }
                }
            }
            // Receives the LiveData itself, and uploadGoods reads its value at the moment of
            // saving.
            uploadGoods(goodsLiveData)
        }
    }

    override fun onBackPressed() {
        val goods = viewModel.goodsLiveData.value
        // The exit prompt appears only when the edited goods is non-null and not equal to
        // viewModel.currentGoods; otherwise back works as normal.
        if (goods != null && goods != viewModel.currentGoods) {
            BaseAlertDialog.Builder(this)
                .setTitle(getString(R.string.reminder))
                .setContent(getString(R.string.confirm_to_exist))
                .setOnCancelClickListener { dialog -> dialog.dismiss() }
                .setOnConfirmClickListener(object : BaseAlertDialog.Builder.OnConfirmClickListener {
                    override fun onConfirm(dialog: DialogInterface) {
                        dialog.dismiss()
                        // Calls the superclass back handling directly, since calling onBackPressed
                        // here would run this check again and reopen the dialog.
                        super@AddGroupBuyGoodsActivity.onBackPressed()
                    }
                })
                .show()
        } else {
            super.onBackPressed()
        }
    }
}
