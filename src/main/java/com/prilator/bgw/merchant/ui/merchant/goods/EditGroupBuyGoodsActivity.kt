/*
 * Reuses the group-buy goods form from AddGroupBuyGoodsActivity to edit an existing item, loading
 * the goods named by the "goodsId" extra through the shared view model. Image removals arrive from
 * two places: the picture grid's delete callback and the "del_img_ids" list that the detail editor
 * returns. Both feed the one deletedImageIds set, which getGoodsType turns into a comma-separated
 * string. Its refresh override closes the screen instead of reloading it.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.util.ActivityResultHelper
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.lambda.widget.GridPicView

class EditGroupBuyGoodsActivity : AddGroupBuyGoodsActivity() {

    /**
     * A set, so an id removed through both the grid and the detail editor is kept once; nullable
     * because getQueryParameter returns null when the path has no "id" parameter.
     */
    private val deletedImageIds = hashSetOf<String?>()

    override fun initData() {
        super.initData()
        val goodsId = intent.getStringExtra("goodsId")
        viewModel.loadGoodsInfo(goodsId)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<Goods>() {
                override fun onNext(data: Goods) {
                    super.onNext(data)
                    // The selection is computed when the delayed task runs, so it uses the field's
                    // text length 600 ms after the goods arrive, not the length at onNext time.
                    binding.codeEdit.postDelayed({
                        //光标移到最后
                        binding.codeEdit.setSelection(binding.codeEdit.text.length)
                    }, 600)
                }
            })
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        setTitleRes(R.string.edit_goods)

        // 记录删除的图片
        binding.gpv.setOnDeleteListener(object : GridPicView.OnDeleteListener {
            override fun onItemDelete(view: View?, media: GridPicView.IMedia, position: Int) {
                syncPicFiles()
                // Only paths starting with "http" are parsed; a path whose query is id=42 adds
                // "42", while other paths add nothing.
                if (media.path.startsWith("http")) {
                    val id = Uri.parse(media.path).getQueryParameter("id")
                    deletedImageIds.add(id)
                }
            }
        })

        binding.detailView.setup(this, object : ActivityResultHelper.OnActivityResultListener {
            override fun onActivityResult(requestCode: Int, data: Intent?) {
                // Copies the detail editor's current details and image files into the loaded goods
                // after each result; if no goods has loaded yet, the ?. skips both assignments.
                viewModel.goodsLiveData.value?.detailList = binding.detailView.details
                viewModel.goodsLiveData.value?.detailImgFileList =
                    binding.detailView.imageFileList

                data?.getStringArrayListExtra("del_img_ids")?.let {
                    deletedImageIds.addAll(it)
                }
            }
        })
    }

    // 已删除图片的id，以逗号分隔
    override fun getGoodsType(): String {
        // The order follows the HashSet's iteration, not the order of deletion; an empty set gives
        // an empty string.
        return deletedImageIds.joinToString(",")
    }

    override fun refresh() {
        finish()
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context, goodsId: String?) {
            val intent = Intent(context, EditGroupBuyGoodsActivity::class.java)
            // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP removes any
            // activities above an existing instance of it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }
}
