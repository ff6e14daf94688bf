/*
 * Parcelable goods detail entry that can be copied with clone and reset in place.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    var id: String? = "",
    var name: String = "",
    var detail: String = "",
) : Parcelable, Cloneable {

    @JSONField(serialize = false)
    public override fun clone(): Detail {
        return super.clone() as Detail
    }

    @JSONField(serialize = false)
    fun clear() {
        id = ""
        name = ""
        detail = ""
    }

    /**
     * Without serialize = false, fastjson would treat this is-prefixed method as a property and
     * write it out.
     */
    @JSONField(serialize = false)
    fun isRequiredAllEmpty(): Boolean {
        // An entry holding only an id still counts as empty.
        return name.isEmpty() && detail.isEmpty()
    }
}
