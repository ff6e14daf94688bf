/*
 * Holds shared constants for response statuses, states, levels and a timeout, plus a map from
 * order-status codes to color resource ids. The nested OrderStatus object supplies the keys for
 * statusColorMap, which holds no entry for REFUND_REFUSE.
 */
package app.constants

import com.prilator.bgw.merchant.R

object AppConstants {

    //状态错误
    const val statusError = "ERROR"

    const val statusOauthFail = "OAUTHFAIL"

    const val statusFail = "FAIL"

    //code 20
    const val codeTwenty = "20"

    //离线
    const val statusOffline = "OFFLINE"

    const val timeoutSeconds = 30L

    const val stateZero = "0"

    const val stateOne = "1"

    const val stateTwo = "2"

    const val levelZero = 0

    const val levelOne = 1

    const val levelTwo = 2

    const val levelThree = 3

    const val levelFour = 4


    /**
     * Declared var, so the whole map can be reassigned. The lookup keys on the exact string, so
     * REFUNDING and REFUNDING_STATUS share one color, and REFUNDED, REFUNDED_STATUS and END share
     * another. A get for REFUND_REFUSE returns null.
     */
    var statusColorMap: androidx.collection.ArrayMap<String, Int> = androidx.collection.ArrayMap<String, Int>().apply {
        put(OrderStatus.TOBEPAID, R.color.light_orange_4)
        put(OrderStatus.DELIVERY, R.color.light_orange_8)
        put(OrderStatus.READY, R.color.blue_66)
        put(OrderStatus.REFUNDING_STATUS, R.color.light_orange_ff)
        put(OrderStatus.REFUNDING, R.color.light_orange_ff)
        put(OrderStatus.REFUNDED, R.color.color2)
        put(OrderStatus.REFUNDED_STATUS, R.color.color2)
        put(OrderStatus.END, R.color.color2)
    }

    const val appSecret = "YOUR_APP_SECRET"
    const val wxAppId = "YOUR_WX_APP_ID"

    /**
     * Some codes carry the STATUS_ prefix and some do not, so two codes can name related states
     * under different strings.
     */
    object OrderStatus{
        const val TOBEPAID = "STATUS_TOBEPAID"//待支付
        const val READY = "STATUS_READY"//待打印||待接单
        const val DELIVERY = "STATUS_DELIVERY"//待签收
        const val END = "STATUS_END"//全部

        const val REFUNDING_STATUS = "STATUS_REFUNDING"//待退款
        const val REFUNDING = "REFUNDING"//申请中
        const val REFUNDED_STATUS = "STATUS_REFUNDED"//已退款
        const val REFUNDED = "REFUNDED"//已退货
        const val REFUND_REFUSE = "REFUND_REFUSE"//已拒绝
    }
}
