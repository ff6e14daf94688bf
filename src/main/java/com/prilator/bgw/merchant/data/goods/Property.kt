package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import app.util.FormatUtils
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Property(
    var id: String? = "",
    var name: String,
    private var options: MutableList<Options>
) : Parcelable, Cloneable {

    constructor() : this("", "", mutableListOf())

    fun clear() {
        name = ""
        options.clear()
    }

    fun getOptions(): List<Options> {
        // Returns the live list, so later changes show through.
        return options
    }

    // Replaces the contents of the existing list instead of swapping the reference
    fun setOptions(options: List<Options>) {
        this.options.clear()
        this.options.addAll(options)
    }

    // Options joined by full-width commas, with the formatted price when it is positive
    fun getDetail(): String {
        return options.joinToString("，") {
            if (it.price > 0)
                it.tag + " " + FormatUtils.formatAmountWithPattern(it.price, "")
            else
                it.tag
        }
    }

    // Appends one option per full-width-comma separated part
    fun setDetail(detail: String?) {
        // Each part becomes a tag with price 0 and a new id; null adds nothing. The detail is the
        // text of the options (getDetail), so options already read are not added again.
        if (options.isNotEmpty()) return
        detail?.splitToSequence("，")?.forEach {
            options.add(Options(it))
        }
    }

    @get:JSONField(serialize = false)
    val isRequiredEmpty: Boolean
        get() = name.isEmpty() || options.isEmpty()

    /**
     * True only when both are empty, while isRequiredEmpty needs just one.
     */
    @get:JSONField(serialize = false)
    val isRequiredAllEmpty: Boolean
        get() = name.isEmpty() and options.isEmpty()


    public override fun clone(): Property {
        val property = super.clone() as Property
        // The copy gets its own list but shares the Options objects.
        property.options = ArrayList(options)
        return property
    }

}
