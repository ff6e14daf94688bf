/*
 * Edits a list of goods details (a name plus a description) and a grid of pictures or videos, then
 * returns them to the caller. The bound detail object is the draft for the next entry; addDetail
 * copies it into the adapter and clears it. Deleting a remote image from the grid records its id
 * in deletedImageIds. Both back and save end in finishWithResult, which puts the details, grid
 * paths and deleted ids into the launching intent and returns it as the result.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AddGoodsDetailBinding
import app.ui.common.GlideImageLoader
import app.util.ToastHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.goods.AddGoodsDetailAdapter
import com.prilator.bgw.merchant.data.goods.Detail
import com.prilator.bgw.merchant.ui.BaseActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.GridPicView
import com.lambda.widget.SimpleTextWatcher
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback

class AddGoodsDetailActivity : BaseActivity() {

    private lateinit var mBinding: AddGoodsDetailBinding

    private lateinit var mAdapter: AddGoodsDetailAdapter

    /**
     * Each field's text is bold while it has content and plain when it is empty.
     */
    private fun addTextWatchers(vararg views: TextView) {
        views.forEach {
            it.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    it.paint.isFakeBoldText = !s.isNullOrEmpty()
                }

            })
        }
    }

    /**
     * addDetail reads this object, not the views, so it relies on the layout's binding writing the
     * inputs into it.
     */
    private var detail = Detail()

    /**
     * An empty description returns false and leaves the draft as it is. The adapter gets a clone
     * because the draft is then cleared for reuse, and invalidateAll redraws the inputs from the
     * emptied draft.
     */
    private fun addDetail(): Boolean {

        if (detail.detail.isEmpty()) {
            ToastHelper.show(getString(R.string.input_detail_desc))
            KeyboardUtils.showSoftInput(mBinding.etDesc)
            return false
        }
        mAdapter.addData(detail.clone())
        detail.clear()
        mBinding.invalidateAll()

        mBinding.etDetailName.requestFocus()

        return true
    }

    override fun getIgnoredTouchViews(): MutableList<View> {
        return mutableListOf(mBinding.addButton)
    }

    /**
     * The incoming intent is reused, so any extras it arrived with go back too, with these keys
     * overwritten.
     */
    private fun finishWithResult() {

        intent.apply {

            // The casts require the adapter data and picPath to be ArrayLists; picPath is null for
            // an empty grid.
            putParcelableArrayListExtra("details", mAdapter.data as ArrayList<out Parcelable>)

            val imgs: ArrayList<String>? = mBinding.gpv.picPath as ArrayList<String>?
            putStringArrayListExtra("imgs", imgs)

            // Ids gathered by the grid's delete listener.
            putStringArrayListExtra("del_img_ids", deletedImageIds)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Needs mAdapter and mBinding from initContent. A missing details extra leaves the list empty,
     * and a missing imgs extra passes null to the grid.
     */
    override fun initData() {

        val details = intent.getParcelableArrayListExtra<Detail>("details")
        val urls: java.util.ArrayList<String>? = intent.getStringArrayListExtra("imgs")

        if (details != null) {
            mAdapter.setList(details)
        }
        mBinding.gpv.setUrls(urls)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.goods_detail)
        setRightTextRes(R.string.save)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_goods_detail)
        mBinding.detail = detail

        mBinding.etDetailName.postDelayed({
            mBinding.etDetailName.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etDetailName)
        }, 800)

        addTextWatchers(mBinding.etDetailName, mBinding.etDesc)

        mAdapter = AddGoodsDetailAdapter()
        mBinding.rvDetails.adapter = mAdapter
        mBinding.addButton.setOnClickListener {
            addDetail()
        }

        // Opens the picker with videos allowed and a limit from pics_max_count; each non-null pick
        // is added to the grid or replaces an item in it.
        mBinding.gpv.setOnItemClickListener { _, _, _, _ ->
            KeyboardUtils.hideSoftInput(this)
            EasyPhotos.createAlbum(this, true, GlideImageLoader())
                .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                .setVideo(true)
                .setCount(resources.getInteger(R.integer.pics_max_count))
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        photos?.forEach {
                            if (it != null) {
                                mBinding.gpv.addOrReplaceMedia(GridPicView.Media(it.path))
                            }
                        }
                    }
                })
        }

        mBinding.gpv.setOnDeleteListener(object : GridPicView.OnDeleteListener {
            override fun onItemDelete(
                view: View?,
                iMedia: GridPicView.IMedia,
                position: Int
            ) {

                val url = iMedia.path

                // Remote images carry their id as a query parameter; remember it for deletion
                if (url.startsWith("http")) {
                    // A path whose query has id=42 adds "42"; a URL without an id parameter adds
                    // nothing.
                    val id = Uri.parse(iMedia.path).getQueryParameter("id")
                    id?.let { deletedImageIds.add(it) }
                }
            }

        })
    }

    /**
     * Back does not discard edits; it returns the same result as save.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * Initialized when the activity is constructed, so it exists before the delete listener set in
     * initContent can fire.
     */
    private val deletedImageIds = ArrayList<String>()

    override fun onClick(view: View) {
        super.onClick(view)

        if (view.id == R.id.tv_right) {

            // A draft with empty required fields is skipped when entries already exist. With no
            // entries, addDetail runs; if the description is empty, it shows its own toast and
            // this one as well.
            if (detail.isRequiredAllEmpty() && mAdapter.data.isNotEmpty()) {
                finishWithResult()
                return
            }

            if (addDetail())
                finishWithResult()
            else
                ToastHelper.show(getString(R.string.input_detail_info))
        }
    }
}
