/*
 * Sales figures for one commodity, with every field a nullable string.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

/**
 * Fastjson reads perPrice from the key price and salesVolume from the key salePrice; the other
 * fields keep their own names.
 */
@Parcelize
class GoodsStatistics (
    @JSONField(name = "price")  var perPrice: String? = null,
    @JSONField(name = "salePrice")  var salesVolume: String? = null,
    var saleCount: String? = null,
    var commodityName:String? = null
) :Parcelable
