/*
 * Groups five nullable text fields. The secondary constructor copies the same-named fields
 * one-to-one from an order Value.
 */
package com.prilator.bgw.merchant.data

import com.prilator.bgw.merchant.data.order.Value

class PrintModel(
    val shopName: String?,
    val number: String?,
    val userName: String?,
    val phoneNum: String?,
    val storeName: String?
) {
    constructor(value: Value) : this(value.shopName, value.number, value.userName, value.phoneNum, value.storeName)
}
