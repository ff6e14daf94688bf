/*
 * Holds one group-buy listing with its counts, prices and dates, passable between Android
 * components as a Parcel.
 */
package com.prilator.bgw.merchant.data.order

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Nullable strings default to empty rather than null.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class GroupOrder(
    var commodityName: String? = "",
    var endDate: String? = "",
    var expectIncome: Double = 0.0,
    var id: String? = "",
    var imgUrl: String? = "",
    var joinCnt: Int = 0,
    var minStartCnt: Int = 0,
    var price: Double = 0.0,
    var startDate: String? = "",
    var status: Int = 0,
    var virtualCnt: Int = 0
) : Parcelable
