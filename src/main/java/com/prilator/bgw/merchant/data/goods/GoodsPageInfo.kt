/*
 * One page of goods with its categories, items, labels and paging counts; every field is nullable
 * and parcelable.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GoodsPageInfo(
    var categoryList: MutableList<GoodsCategory>?,
    var commodityList: MutableList<Goods>?,
    var labels: List<GoodsLabel>?,
    var pageCount: Int?,
    var pagerNum: Int?
):Parcelable {
}
