/*
 * An edit screen for an existing goods item, built on the add-goods screen it extends. initData
 * loads the item named by the "goodsId" extra. initContent gathers the ids of server-side images
 * the user removes, both from the picture grid and from the detail editor's result, into
 * deletedImageIds. getUploadPath hands those ids over as one comma-joined string, and the screen
 * closes once the upload succeeds.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import app.util.ActivityResultHelper

import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.lambda.widget.GridPicView

import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class EditGoodsActivity : AddGoodsActivity() {

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context, goodsId: String?) {
            val intent = Intent(context, EditGoodsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()

        val goodsId = intent.getStringExtra("goodsId")
        // The request lives only until ON_DESTROY. After the item arrives, the cursor is moved to
        // the end of the field 600 ms later, using whatever text the field holds at that moment.
        mViewModel.loadGoodsInfo(goodsId)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<Goods>() {
                override fun onNext(data: Goods) {
                    super.onNext(data)
                    mBinding.editText.postDelayed({
                        mBinding.editText.setSelection(mBinding.editText.text.length)
                    }, 600)
                }
            })
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        setTitleRes(R.string.edit_goods)

        mBinding.gpv.setOnDeleteListener(object : GridPicView.OnDeleteListener {
            override fun onItemDelete(parent: View?, image: GridPicView.IMedia, position: Int) {

                //同步下已经选择的图片数据
                syncPicFiles()

                val url = image.path
                // Only paths starting with "http" are treated as stored images and have their "id"
                // query parameter recorded. A path whose query holds id=42 adds "42". A path with
                // no id parameter adds null, which the nullable set accepts.
                if (url.startsWith("http")) {
                    val id = Uri.parse(image.path).getQueryParameter("id")
                    deletedImageIds.add(id)
                }
            }
        })

        mBinding.detailView.setup(this, object : ActivityResultHelper.OnActivityResultListener {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                // Both assignments are skipped when the live data holds no goods yet, so edits
                // made before the load finishes are not copied.
                mViewModel.goodsLiveData.value?.detailList = mBinding.detailView.details
                mViewModel.goodsLiveData.value?.detailImgFileList = mBinding.detailView.imageFileList

                val ids = data?.getStringArrayListExtra("del_img_ids")
                if (ids != null) {
                    deletedImageIds.addAll(ids)
                }
            }
        })
    }

    /**
     * 删除了的图片资源id
     */
    private val deletedImageIds = hashSetOf<String?>()
    /**
     * A set holding "3" and "7" gives "3,7" or "7,3", since hash-set order is not fixed. An empty
     * set gives an empty string, and a null entry is written as "null".
     */
    override fun getUploadPath(): String {
        return deletedImageIds.joinToString(separator = ",")
    }

    override fun onUploadSuccess() {
        finish()
    }
}
