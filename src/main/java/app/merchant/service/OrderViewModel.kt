/*
 * Wraps OrderApi calls for the store side: order and group-order lists, order-status changes,
 * refunds and statistics. The store id, role type and store type are read from PrefsStore on every
 * call rather than kept in fields, so they follow whatever was last saved there. The three paged
 * lists share the single curPage counter from MainViewModel, so each Paged method must follow its
 * matching first-page method. For example, getOrderListPaged called after getGroupOrders continues
 * from the group-order position.
 */
package app.merchant.service

import android.app.Application
import app.merchant.api.OrderApi
import app.util.PrefsStore
import com.prilator.bgw.merchant.data.StatisticsInfo
import com.prilator.bgw.merchant.data.goods.GoodsStatistics
import com.prilator.bgw.merchant.data.order.GroupOrder
import com.prilator.bgw.merchant.data.order.Order
import com.prilator.bgw.merchant.data.order.OrderDetail
import com.prilator.bgw.merchant.data.order.Value
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.PageFixer
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable
import com.common.net.RetrofitClient

class OrderViewModel(application: Application) :
    MainViewModel(application) {

    private val orderService = RetrofitClient.create(OrderApi::class.java)

    /**
     * shopId comes from the caller, while the second argument is always the KEY_STORE_ID currently
     * saved in the preferences.
     */
    fun getGroupOrderDetail(shopId: String?, orderStatus: String?): Observable<OrderDetail> {
        return orderService.getGroupOrderDetail(
            shopId,
            PrefsStore.getString("KEY_STORE_ID"),
            orderStatus
        ).compose(DefaultTransformer())
    }

    //门店端接单或拒单
    fun updateStoreStatus(
        groupDetailId: String?,
        status: String? = "STORE_ORDER_READY"
    ): Observable<Value> {
        // With the default status, only the group detail id needs to be passed; any other status
        // string is sent to the server as given.
        return orderService.updateOrderStatus(groupDetailId, status).compose(DefaultTransformer())
    }

    // 店员完成备货
    fun prepareOrder(orderId: String?): Observable<String> {
        return orderService.finishPrepare(orderId).compose(DefaultTransformer(true))
    }

    // 确认退款 or 拒绝退款
    fun handleRefund(accept: Boolean, refundId: String?): Observable<String> {
        // accept picks the endpoint: true calls acceptRefund and false calls refuseRefund, both
        // with the same refundId and transformer.
        return if (accept)
            orderService.acceptRefund(refundId).compose(DefaultTransformer(true))
        else
            orderService.refuseRefund(refundId).compose(DefaultTransformer(true))
    }

    // 确认取消订单
    fun cancelOrder(orderId: String?): Observable<String> {
        return orderService.cancelOrder(orderId).compose(DefaultTransformer(true))
    }

    // 确认收到货
    fun confirmReceipt(orderId: String?): Observable<String> {
        return orderService.confirmReceipt(orderId).compose(DefaultTransformer(true))
    }

    fun getOrderList(
        status: String?,
        startTime: String?,
        endTime: String?,
        keyword: String? = ""
    ): Observable<BasePageInfo<List<Order>>> {
        // Reset to 1 so that a change of status, time range or keyword starts the list again from
        // the first page.
        curPage = 1
        return orderService.listOrders(
            "20",
            curPage,
            status,
            startTime,
            endTime,
            keyword,
            PrefsStore.getString("ROLE_TYPE"),
            PrefsStore.getInt("STORE_TYPE")
        ).compose(DefaultTransformer())
    }

    fun getOrderListPaged(
        status: String?,
        startTime: String?,
        endTime: String?,
        keyword: String? = ""
    ): Observable<BasePageInfo<List<Order>>> {
        // ++curPage is evaluated when the method is called, so after getOrderList the first call
        // requests page 2. If the request errors, doOnNext never runs and curPage stays advanced.
        return orderService.listOrders(
            "20",
            ++curPage,
            status,
            startTime,
            endTime,
            keyword,
            PrefsStore.getString("ROLE_TYPE"),
            PrefsStore.getInt("STORE_TYPE")
        ).compose(DefaultTransformer())
            .doOnNext(PageFixer {
                // Runs inside PageFixer and undoes the increment above, so the next call requests
                // the same page number again.
                --curPage
            })
    }

    /**
     * The first page; like getOrderList it restarts paging at page 1.
     */
    fun getGroupOrders(): Observable<BasePageInfo<List<GroupOrder>>> {
        curPage = 1
        return orderService.listWaitGroupCommodities(
            "20",
            curPage,
            PrefsStore.getString("KEY_STORE_ID")
        )
            .compose(DefaultTransformer())
    }

    fun getGroupOrdersPaged(): Observable<BasePageInfo<List<GroupOrder>>> {
        return orderService.listWaitGroupCommodities(
            "20",
            ++curPage,
            PrefsStore.getString("KEY_STORE_ID")
        ).compose(DefaultTransformer())
            .doOnNext(PageFixer {
                --curPage
            })
    }


    /**
     * Despite its name, this calls deliverGroupOrder for the given shop in the current store and
     * returns the server's string result.
     */
    fun getGroupOrderByShop(shopId: String?): Observable<String> {
        return orderService.deliverGroupOrder(
            shopId, PrefsStore.getString("KEY_STORE_ID")
        ).compose(DefaultTransformer(true))
    }

    //商品统计
    fun getGoodsStatistics(
        storeId: String? = PrefsStore.getString("KEY_STORE_ID"),
        orderType: String = "desc",
        orderData: String = "",
        startTime: String?,
        endTime: String?
    ): Observable<BasePageInfo<List<GoodsStatistics>>> {
        // Unlike the list calls, the store id here is a parameter whose default is read from the
        // preferences at call time, and the page arguments sit between orderData and the time
        // range.
        curPage = 1
        return orderService.getGoodsStatistics(
            storeId, orderType, orderData,
            "20", curPage, startTime, endTime
        ).compose(DefaultTransformer())
    }

    //商品统计
    fun getGoodsStatisticsPaged(
        storeId: String? = PrefsStore.getString("KEY_STORE_ID"),
        orderType: String = "desc",
        orderData: String = "",
        startTime: String?,
        endTime: String?
    ): Observable<BasePageInfo<List<GoodsStatistics>>> {
        return orderService.getGoodsStatistics(
            storeId, orderType, orderData,
            "20", ++curPage, startTime, endTime
        ).compose(DefaultTransformer())
            .doOnNext(PageFixer {
                --curPage
            })
    }

    //门店订单统计
    fun getStoreOrderStatistics(
        startTime: String?,
        endTime: String?,
        type: Int
    ): Observable<StatisticsInfo> {
        // Not paged, so curPage is left unchanged.
        return orderService.getOrderStatistics(startTime, endTime, type).compose(DefaultTransformer())
    }


}
