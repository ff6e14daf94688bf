/*
 * Carries shop contact data, an order count and paging counters together with a list of values,
 * and is passed between components as a Parcel.
 */
package com.prilator.bgw.merchant.data.order

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderDetail(
    var contactsPhoneNum: String? = null,
    var pageCount: Int = 0,
    var pagerNum: Int = 0,
    var orderCount: String? = null,
    var shopAddress: String? = null,
    var shopContacts: String? = null,
    var shopId: String? = null,
    var shopName: String? = null,
    var values: List<Value>? = null
) : Parcelable
