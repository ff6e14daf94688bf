/*
 * Declares the Retrofit endpoints for a store's goods and goods categories, covering single items,
 * batches and category upkeep. Form-encoded calls send their arguments as form fields and omit any
 * that are null. editCommodity instead sends scalars as query parameters and its detail, spec,
 * attribute and picture data as multipart parts. Each method returns an Observable, and nothing is
 * sent until it is subscribed.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.data.goods.GoodsPageInfo
import com.prilator.bgw.merchant.data.order.Order
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface GoodsApi {

    /**
     * commodityIds carries every targeted id in one string field, so one request covers the whole
     * batch.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/setSellTimeBatch")
    fun setSellTimes(
        @Field("sellTimes") sellTimes: String?,
        @Field("commodityIds") commodityIds: String?
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/updateCommodityStatus")
    fun updateStatus(
        @Field("status") status: String?,
        @Field("commodityId") commodityId: String?
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/setInfiniteInventory")
    fun setInfiniteInventory(@Field("commodityId") commodityId: String?): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/delCommodityBatch")
    fun deleteCommodities(@Field("commodityIds") commodityIds: String?): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/storeGetCommodityInfo")
    fun getGoodsInfo(@Field("commodityId") commodityId: String?): Observable<ApiResponse<Goods>>

    /**
     * Uses the same status field as updateStatus but posts to the batch path with a commodityIds
     * string.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/updateCommodityStatusBatch")
    fun updateStatusBatch(
        @Field("status") status: String?,
        @Field("commodityIds") commodityIds: String?
    ): Observable<ApiResponse<String>>

    /**
     * Returns stock items typed as Order.ChildOrder rather than Goods.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getStockCommodityList")
    fun getStockGoods(@Field("storeId") storeId: String?): Observable<ApiResponse<List<Order.ChildOrder>>>

    /**
     * Posts to the same delCommodityBatch path as deleteCommodities but sends the single id under
     * commodityId rather than commodityIds.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/delCommodityBatch")
    fun deleteCommodity(@Field("commodityId") commodityId: String?): Observable<ApiResponse<String>>

    @Multipart
    @POST("api_storeInfo/editCommodity")
    fun editCommodity(
        @Query("managerId") managerId: String?,
        @Query("storeId") storeId: String?,
        @Query("id") id: String?,
        @Query("name") name: String?,
        @Query("categoryId") categoryId: String?,
        @Query("coverIds") coverIds: String?,
        @Query("description") description: String?,
        @Query("saleTime") saleTime: String?,
        @Query("inventory") inventory: String?,
        @Query("limitCnt") limitCnt: String?,
        @Query("costPrice") costPrice: String?,
        @Query("groupPrice") groupPrice: String?,
        @Query("minStartCnt") minStartCnt: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("delImageIds") delImageIds: String?,
        @Part("detailList") detailList: RequestBody?,
        @Part("specStr") specStr: RequestBody?,
        @Part("attributes") attributes: RequestBody?,
        @PartMap pics: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResponse<String>>

    /**
     * Sends the desc argument under the form field name description.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/editCommodityCategory")
    fun editCategory(
        @Field("id") id: String?,
        @Field("storeId") storeId: String?,
        @Field("name") name: String?,
        @Field("description") desc: String?
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/getCommodityCategoryList")
    fun listCategories(@Field("storeId") storeId: String?): Observable<ApiResponse<List<GoodsCategory>>>

    /**
     * All three filters are optional and null ones are dropped. The result is a single
     * GoodsPageInfo rather than a list.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getStoreCommodity")
    fun getGoodsPage(
        @Field("categoryId") categoryId: String?,
        @Field("key") key: String?,
        @Field("type") type: String?
    ): Observable<ApiResponse<GoodsPageInfo>>

    @FormUrlEncoded
    @POST("api_storeInfo/delCommodityCategory")
    fun deleteCategory(@Field("id") id: String?): Observable<ApiResponse<String>>

}
