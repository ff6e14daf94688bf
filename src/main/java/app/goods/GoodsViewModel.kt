/*
 * Wraps the goods API for one merchant store: the goods list, editing a goods item, stock, sell
 * times, on/off-shelf status, categories and deletion. Each method builds its request from its
 * arguments plus store and manager ids read from PrefsStore, then returns the Retrofit Observable
 * run through DefaultTransformer. The methods that change data pass showSuccess = true, and the
 * queries use its defaults. The goods being edited is held twice, in goodsLiveData for observers
 * and in currentGoods as a plain field. loadGoodsInfo fills both and resetCurrentGoods empties
 * both.
 */
package app.goods

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.merchant.api.GoodsApi
import app.merchant.service.MainViewModel
import app.util.FormatUtils
import app.util.PrefsStore
import com.common.net.RetrofitClient
import app.net.RetrofitPartUtil
import com.alibaba.fastjson.JSON
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.data.goods.GoodsPageInfo
import com.prilator.bgw.merchant.data.order.Order
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable

class GoodsViewModel(application: Application) : MainViewModel(application) {
    private val goodsService = RetrofitClient.create(GoodsApi::class.java)

    var selectedCategory: GoodsCategory? = null
    var searchKey: String? = null // 搜索关键字

    /** Keeps the ids ("id1,id2,") of the goods being edited together in [searchKey]. */
    fun setGoodsIds(ids: String?) {
        // Ids and the search keyword share one field, so setting either overwrites the other.
        searchKey = ids
    }
    /**
     * Starts with an empty Goods instead of null, so a new observer receives a non-null value at
     * once.
     */
    val goodsLiveData: MutableLiveData<Goods> = MutableLiveData(Goods())
    /**
     * Nothing keeps this in step with goodsLiveData, so code that changes one must change the
     * other, as resetCurrentGoods and loadGoodsInfo do.
     */
    var currentGoods = Goods()

    /**
     * 加载商品列表
     */
    fun loadStoreGoodsPage(
        categoryId: String? = "",
        keyword: String? = "",
        type: String? = ""
    ): Observable<GoodsPageInfo> {
        // The defaults are empty strings, but null is also accepted and is passed to getGoodsPage
        // unchanged.
        return goodsService.getGoodsPage(categoryId, keyword, type).compose(DefaultTransformer())
    }


    fun setInfiniteStock(id: String?): Observable<String> {
        return goodsService.setInfiniteInventory(id).compose(
            DefaultTransformer(
                showSuccess = true
            )
        )
    }

    fun setGoodsSellTime(saleTimes: String, commodityIds: String): Observable<String> {
        return goodsService.setSellTimes(saleTimes, commodityIds).compose(
            DefaultTransformer(
                showSuccess = true
            )
        )
    }

    /**
     * 设置商品上下架状态
     */
    fun updateCommodityStatus(status: String?, goodsList: List<Goods>): Observable<String> {
        val sb = StringBuilder()
        for (goods in goodsList) {
            // Joins each item's component3() value with a trailing comma, so two items "a" and "b"
            // give "a,b,", and an empty list sends an empty string.
            sb.append(goods.component3())
            sb.append(",")
        }
        return goodsService.updateStatusBatch(status, sb.toString()).compose(
            DefaultTransformer(
                showSuccess = true
            )
        )
    }

    /**
     * 保存商品信息
     */
    fun saveGoods(goods: Goods?, deletedImgIds: String = ""): Observable<String> {
        // A null goods throws IllegalArgumentException here, before any request is built.
        requireNotNull(goods) { "参数 goods 不能为空" }
        // The detail, spec and attribute lists are serialized to JSON text and wrapped as request
        // bodies, and the image files become a part map.
        return goodsService.editCommodity(
            PrefsStore.getString("KEY_MANAGER_iD"),
            PrefsStore.getString("KEY_STORE_ID"),
            goods.id,
            goods.name,
            goods.categoryId,
            goods.coverId,
            goods.description,
            goods.saleTime,
            goods.inventory,
            goods.limitCnt,
            goods.costPrice,
            goods.groupPrice,
            goods.minStartCnt,
            FormatUtils.formatDate(
                goods.startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"
            ),
            FormatUtils.formatDate(
                goods.endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"
            ),
            deletedImgIds,
            RetrofitPartUtil.toRequestBody(JSON.toJSONString(goods.detailList)),
            RetrofitPartUtil.toRequestBody(JSON.toJSONString(goods.specList)),
            RetrofitPartUtil.toRequestBody(JSON.toJSONString(goods.attributeList)),
            RetrofitPartUtil.toPartMap2(goods.imageFileList)
        ).compose(DefaultTransformer(showSuccess = true))
    }


    /**
     * 保存商品类别
     */
    fun updateGoodsBasicInfo(
        id: String? = null, name: String?, desc: String?
    ): Observable<String> {
        // A null id is passed through as is; the store id is read from PrefsStore at call time.
        return goodsService.editCategory(
            id, PrefsStore.getString("KEY_STORE_ID"), name, desc
        ).compose(DefaultTransformer(showSuccess = true))
    }

    fun resetCurrentGoods() {
        val goods = Goods()
        // Both holders get the same new instance, while loadGoodsInfo gives currentGoods a copy.
        goodsLiveData.value = goods
        currentGoods = goods
    }


    /**
     * 删除商品类别
     */
    fun deleteCategoryGoods(categoryId: String): Observable<String> {
        return goodsService.deleteCategory(categoryId).compose(DefaultTransformer(showSuccess = true))
    }

    /**
     * 删除商品
     */
    fun deleteGoods(goodsList: List<Goods>): Observable<String> {
        val sb = StringBuilder()
        for (goods in goodsList) {
            // Builds the same trailing-comma string as updateCommodityStatus.
            sb.append(goods.component3())
            sb.append(",")
        }
        return goodsService.deleteCommodity(sb.toString()).compose(DefaultTransformer(showSuccess = true))
    }

    /**
     * 查询商品分类
     */
    fun getGoodsCategories(): Observable<List<GoodsCategory>> {
        return goodsService.listCategories(PrefsStore.getString("KEY_STORE_ID"))
            .compose(DefaultTransformer())
    }

    /**
     * 获取商品信息
     */
    fun loadGoodsInfo(goodsId: String?): Observable<Goods> {
        // These side effects run only once the caller subscribes and a result arrives.
        // LiveData.setValue is allowed only on the main thread, so this depends on the thread
        // DefaultTransformer delivers on.
        return goodsService.getGoodsInfo(goodsId).compose(DefaultTransformer()).doOnNext { goods ->
            goodsLiveData.setValue(goods)
            // The copy keeps currentGoods a separate top-level object from the one observers see.
            currentGoods = goods.copy()
        }
    }

    fun loadStockList(): Observable<List<Order.ChildOrder>> {
        return goodsService.getStockGoods(
            PrefsStore.getString(
               "KEY_STORE_ID"
            )
        )
            .compose(DefaultTransformer())
    }
}
