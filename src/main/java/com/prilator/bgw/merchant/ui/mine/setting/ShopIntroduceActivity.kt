/*
 * Edits the shop's introduction text and its picture grid, then uploads both in one editStoreInfo
 * call. Pictures come from an EasyPhotos album opened by tapping the grid and are added to the
 * GridPicView. Deleting a grid item whose path is a web URL records that picture's id in
 * removedIds. On save, the text, the comma-joined removed ids and the grid's files as multipart
 * parts go to StoreViewModel while an uploading dialog is shown, and the screen closes after a
 * successful reply. initData uses mBinding, so it must run after initContent.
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
import app.ui.common.GlideImageLoader
import com.prilator.bgw.merchant.data.Store
import app.databinding.ShopIntroduceBinding
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import app.merchant.service.StoreViewModel
import app.net.RetrofitPartUtil
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.GridPicView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import java.util.UUID

class ShopIntroduceActivity : BaseWhiteActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(StoreViewModel::class.java) }

    private lateinit var mBinding: ShopIntroduceBinding

    /**
     * Holds the ids of server pictures the user deleted on this screen. It is not cleared after a
     * failed save, so a retry sends the same ids again.
     */
    private val removedIds = arrayListOf<String?>()
    override fun initData() {
        val store = intent.getParcelableExtra<Store>("store")
        // Falls back to an empty Store so the layout's bindings never receive null.
        mBinding.store = store ?: Store()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_introduce)
        mBinding.gpv.setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The album allows videos as well as photos and at most 4 selections per pick. The
                // authority must match the app's FileProvider for camera captures to work.
                EasyPhotos.createAlbum(
                    this@ShopIntroduceActivity,
                    true,
                    GlideImageLoader()
                )
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setVideo(true)
                    .setCount(4)
                    .start(object : SelectCallback() {
                        override fun onResult(
                            photos: java.util.ArrayList<Photo>?,
                            isOriginalImage: Boolean
                        ) {
                            // Each selected item goes through addOrReplaceMedia, and null entries
                            // in the result list are skipped.
                            photos?.forEach {
                                it?.let {
                                    mBinding.gpv.addOrReplaceMedia(
                                        GridPicView.Media(it.path)
                                    )
                                }
                            }
                        }
                    })
            }
        })
        mBinding.gpv.setOnDeleteListener { _, iMedia, _ ->
            if (iMedia.path.startsWith("http")) {
                //这是老的网络图片，需要记录下，传递给服务器
                val picId = Uri.parse(iMedia.path).getQueryParameter("id")
                // The id is taken from the URL's id query parameter; for example, a path ending in
                // ?id=42 gives "42". A URL without that parameter adds null.
                removedIds.add(picId)
            }
        }
        mBinding.tvTip.setOnClickListener {
            val introduce = mBinding.etIntroduce.text.toString()
            // Each file becomes a part named Introduce_<random UUID>_<grid index>, used as both
            // the part name and the file name. If the grid has no file list, images is null.
            val picParts = mBinding.gpv.picFiles?.mapIndexed { index, pic ->
                val fileName = "Introduce_${UUID.randomUUID()}_$index"
                RetrofitPartUtil.FilePart(pic, fileName, fileName)
            }?.toList()
            // Removed ids are sent as one comma-separated string; for example, ["12", "15"]
            // becomes "12,15".
            viewModel.editStoreInfo(introduce = introduce,delImageIds = removedIds.joinToString(","), images = picParts)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : DialogObserver<Store>(this, R.string.uploading) {
                    override fun onNext(data: Store) {
                        super.onNext(data)
                        finish()
                    }
                })
        }


    }

    companion object {

        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, ShopIntroduceActivity::class.java)
            // NEW_TASK lets a non-Activity Context start this screen. CLEAR_TOP finishes any
            // activities above an existing instance in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("store", store)
            context.startActivity(intent)
        }
    }

}
