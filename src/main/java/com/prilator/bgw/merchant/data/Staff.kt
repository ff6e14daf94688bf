/*
 * Holds a staff member's profile and shop details as a parcelable model, mapping the JSON keys
 * coverUrl, isSend and isStock onto avatar, isDelivery and isStockist.
 */
package com.prilator.bgw.merchant.data

import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField

import kotlinx.parcelize.Parcelize

@Parcelize
data class Staff(
        @JSONField(name = "coverUrl")
        var avatar: String? = null,
        var id: String? = null,
        var name: String? = null,
        var shopName: String? = null,
        var phoneNum: String? = null,
        var shopAvatar: String? = null,
        var shopAddress: String? = null,
        var shopOwner: String? = null,
        var shopPhoneNum: String? = null,
        @JSONField(name = "isSend")
        var isDelivery: Boolean = false,
        @JSONField(name = "isStock")
        var isStockist: Boolean = false,
) : User("", "", "", "", 0, ""), Parcelable {
    /**
     * Kept out of JSON serialization and built from the two role flags: both set gives both labels
     * joined, only isStockist gives the stockist label, and every other case, including neither
     * flag set, gives the delivery label.
     */
    @get:JSONField(serialize = false)
    val postText: String
        get() = if (isStockist && isDelivery) {
            "备货员，送货员"
        } else if (isStockist) {
            "备货员"
        } else {
            "送货员"
        }
}
