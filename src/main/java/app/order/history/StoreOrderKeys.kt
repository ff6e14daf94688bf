/*
 * String keys for order-list categories passed to OrderListFragment.factory.create, plus status
 * strings. Each value equals its constant's name, except REFUNDING_STATUS and
 * STORE_ORDER_READY_ALT.
 */
package app.order.history

object StoreOrderKeys {

    private const val TYPE_KEY = "type"

    const val STORE_ORDER_RECEIPT = "STORE_ORDER_RECEIPT"
    const val STORE_ORDER_PAYED = "STORE_ORDER_PAYED"
    const val STORE_ORDER_GROUPING = "STORE_ORDER_GROUPING"
    const val STORE_ORDER_PAYEDING = "STORE_ORDER_PAYEDING"
    const val STORE_ORDER_REPLENISH = "STORE_ORDER_REPLENISH"
    const val STORE_ORDER_READY = "STORE_ORDER_READY"
    /**
     * Holds the same string as STORE_ORDER_READY, so comparisons cannot tell the two apart.
     */
    const val STORE_ORDER_READY_ALT = "STORE_ORDER_READY"
    const val STORE_ORDER_CONFIRM_RECEIPT = "STORE_ORDER_CONFIRM_RECEIPT"
    const val STORE_ORDER_END = "STORE_ORDER_END"
    const val STORE_ORDER_URGE = "STORE_ORDER_URGE"
    const val STORE_ORDER_REFUNDING = "STORE_ORDER_REFUNDING"
    const val STORE_ORDER_HISTORY = "STORE_ORDER_HISTORY"

    const val STATUS_DELIVERY = "STATUS_DELIVERY"
    const val STATUS_PAYED = "STATUS_PAYED"
    const val STATUS_READY = "STATUS_READY"
    const val REFUNDING_STATUS = "REFUNDING"
}
