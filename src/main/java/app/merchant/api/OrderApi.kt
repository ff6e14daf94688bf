/*
 * Declares the Retrofit endpoints for a store's orders: status changes, refunds, group-order
 * delivery and detail, and order and goods statistics. Every call is form-encoded, so arguments
 * travel as form fields and null ones are omitted. The paged lists take a string pageSize and an
 * integer pagerNum and come back wrapped in BasePageInfo, while single actions return an
 * ApiResponse of String.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.StatisticsInfo
import com.prilator.bgw.merchant.data.goods.GoodsStatistics
import com.prilator.bgw.merchant.data.order.GroupOrder
import com.prilator.bgw.merchant.data.order.Order
import com.prilator.bgw.merchant.data.order.OrderDetail
import com.prilator.bgw.merchant.data.order.Value
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderApi {

    @FormUrlEncoded
    @POST("api_storeInfo/storeConfirmReceipt")
    fun confirmReceipt(@Field("orderId") orderId: String?): Observable<ApiResponse<String>>

    /**
     * Group orders are addressed by the pair shopId and storeId rather than by an order id, and
     * getGroupOrderDetail also takes storeStatus.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/groupOrderDelivery")
    fun deliverGroupOrder(
        @Field("shopId") shopId: String?,
        @Field("storeId") storeId: String?
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/storeOrderPrepareFinish")
    fun finishPrepare(@Field("orderId") orderId: String?): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/refuseRefundOrder")
    fun refuseRefund(@Field("refundId") refundId: String?): Observable<ApiResponse<String>>

    /**
     * type is a required Int sent as its decimal text, while the time bounds may be null and are
     * then left out.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getStoreOrderStatisticsInfo")
    fun getOrderStatistics(
        @Field("startTime") startTime: String?,
        @Field("endTime") endTime: String?,
        @Field("type") type: Int
    ): Observable<ApiResponse<StatisticsInfo>>

    @FormUrlEncoded
    @POST("api_storeInfo/getGroupOrderDetail")
    fun getGroupOrderDetail(
        @Field("shopId") shopId: String?,
        @Field("storeId") storeId: String?,
        @Field("storeStatus") storeStatus: String?
    ): Observable<ApiResponse<OrderDetail>>

    @FormUrlEncoded
    @POST("api_storeInfo/getStoreWaitGroupCommodityList")
    fun listWaitGroupCommodities(
        @Field("pageSize") pageSize: String?,
        @Field("pagerNum") pagerNum: Int,
        @Field("storeId") storeId: String?
    ): Observable<ApiResponse<BasePageInfo<List<GroupOrder>>>>

    /**
     * Targets a groupDetailId rather than an orderId and returns a Value instead of a plain
     * string.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/updateStoreOrderStatus")
    fun updateOrderStatus(
        @Field("groupDetailId") groupDetailId: String?,
        @Field("status") status: String?
    ): Observable<ApiResponse<Value>>

    /**
     * Besides the optional string filters, storeType is a non-null Int, so it is always present in
     * the form.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getStoreOrderList")
    fun listOrders(
        @Field("pageSize") pageSize: String?,
        @Field("pagerNum") pagerNum: Int,
        @Field("status") status: String?,
        @Field("startTime") startTime: String?,
        @Field("endTime") endTime: String?,
        @Field("keyword") keyword: String?,
        @Field("identity") identity: String?,
        @Field("storeType") storeType: Int
    ): Observable<ApiResponse<BasePageInfo<List<Order>>>>

    /**
     * orderType and orderData are sent as given, alongside the same paging pair and the optional
     * time bounds.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getCommodityStatisticsInfo")
    fun getGoodsStatistics(
        @Field("storeId") storeId: String?,
        @Field("orderType") orderType: String?,
        @Field("orderData") orderData: String?,
        @Field("pageSize") pageSize: String?,
        @Field("pagerNum") pagerNum: Int,
        @Field("startTime") startTime: String?,
        @Field("endTime") endTime: String?
    ): Observable<ApiResponse<BasePageInfo<List<GoodsStatistics>>>>

    /**
     * Counterpart of refuseRefund, keyed by the same refundId.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/acceptRefundOrder")
    fun acceptRefund(@Field("refundId") refundId: String?): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/storeCancelOrder")
    fun cancelOrder(@Field("orderId") orderId: String?): Observable<ApiResponse<String>>

}
