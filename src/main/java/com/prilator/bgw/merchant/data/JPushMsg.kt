/*
 * Holds a push message text as a nullable field, next to a new-order constant.
 */
package com.prilator.bgw.merchant.data

/**
 * 新订单
 */
const val NEW_ORDER = "NEW_ORDER"

data class JPushMsg(var msg: String? = null)
