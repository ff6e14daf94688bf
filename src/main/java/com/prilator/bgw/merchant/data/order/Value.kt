/*
 * Mutable, Parcelable record of an order group, holding its child orders in commodityList beside
 * status and contact fields.
 */
package com.prilator.bgw.merchant.data.order

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code and Keep stops shrinking from removing it; shopName and
 * storeName default to sample text, not null.
 */
@Parcelize
@Keep
data class Value(
    var commodityList: List<Order.ChildOrder>? = null,
    var groupDetailId: String? = null,
    var shopName: String? = "【示例快递店】",
    var storeName: String? = "这个是商家名称",
    var phoneNum: String? = null,
    var no: String? = null,
    var number: String? = null,
    var status: String? = null,
    var statusName: String? = null,
    var userName: String? = null,
    var fold: Boolean = false

) : Parcelable
