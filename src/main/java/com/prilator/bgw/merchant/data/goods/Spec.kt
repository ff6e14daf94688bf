/*
 * Models a goods specification that is parcelable and serialized with fastjson, keeping prices and
 * quantities as strings. Its derived summary and validation helpers are marked non-serialized, so
 * only the data fields are written.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Spec(
    var id: String? = "",
    var name: String = "",
    var price: String = "",
    var packingPrice: String = "",
    var minQuantity: String = "",
    var maxQuantity: String = "",
    var autoSupply: Boolean = false
) : Parcelable, Cloneable {


    /**
     * Resets the text fields but leaves id and autoSupply unchanged.
     */
    fun clear() {
        name = ""
        price = ""
        minQuantity = ""
        maxQuantity = ""
        packingPrice = ""
    }

    /**
     * Gives empty unless both quantities are set; min 5 and max 20 give 5/20, plus a suffix when
     * autoSupply is true.
     */
    @get:JSONField(serialize = false)
    val repoStr: String
        get() = if (minQuantity.isEmpty() or maxQuantity.isEmpty()) {
            ""
        } else {
            "$minQuantity/$maxQuantity" + if (autoSupply) " (自动补足)" else ""
        }

    @JSONField(serialize = false)
    fun isRequiredAllEmpty(): Boolean =
        name.isEmpty() and price.isEmpty() and minQuantity.isEmpty() and maxQuantity.isEmpty()

    @JSONField(serialize = false)
    fun isRequiredEmpty(): Boolean =
        name.isEmpty() or price.isEmpty() or minQuantity.isEmpty() or maxQuantity.isEmpty()

    companion object {
        val DEFAULT_SPEC = Spec("", "", "", "", "10000", "10000", true)
    }

    public override fun clone(): Spec {
        return super.clone() as Spec
    }
}
