/*
 * Parcelable goods category holding a name, id, description, item count and a selection flag.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsCategory(
    var categoryName: String? = null,

    var categoryId: String? = null,

    var desc: String? = null,
    @JSONField(name = "commodityCount")
    var count: Int = 0,
    /**是否选中*/
    var isSelected: Boolean = false

) : Parcelable
