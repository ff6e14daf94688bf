/*
 * An option tag with a price, shown as a flow-layout item and copyable through clone.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.lambda.widget.BaseFlowLayout
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Unless one is given, each instance gets a random UUID id.
 */
@Parcelize
data class Options(
    @JSONField(serialize = true) var tag: String = "",
    var price: Double = 0.0,
    var id: String? = UUID.randomUUID().toString(),
) : BaseFlowLayout.IFlowObject,
    Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Options {
        return super.clone() as Options
    }

    /**
     * Kept out of JSON, since it only repeats tag.
     */
    @JSONField(serialize = false)
    override fun getFlowTag(): String = tag
}
