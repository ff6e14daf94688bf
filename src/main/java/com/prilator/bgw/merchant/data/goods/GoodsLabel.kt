/*
 * Parcelable goods label shown in a flow layout, with a count, type, level and selection state.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import com.lambda.widget.BaseFlowLayout
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsLabel(
    var title: String,
    var count: String? = "0",
    var type: String,
    var level: Int,
    var selected: Boolean
) : BaseFlowLayout.IFlowObject, Parcelable {
    /**
     * The title serves as the flow tag.
     */
    override fun getFlowTag(): String = title
}
