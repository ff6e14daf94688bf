/*
 * Parcelable record of a store with its order count, order total and orders. Each field has a
 * default, and fastjson maps the JSON key orderList onto the order field.
 */
package com.prilator.bgw.merchant.data

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.prilator.bgw.merchant.data.order.Order
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopAndOrder(
    var cover: String? = null,

    var storeName: String? = null,
    var orderCount: Int = 0,

    var orderTotal: Float = 0f,
    var phoneNum: String? = null,

    @JSONField(name = "orderList")
    var order: List<Order>? = null
) : Parcelable
