/*
 * Spinner entry for a date filter that supplies its title and value to SpinnerEx. When no endTime
 * is given, it defaults to the current date, formatted with DateFormats when the filter is built.
 */
package com.prilator.bgw.merchant.data

import androidx.annotation.Keep
import com.blankj.utilcode.util.TimeUtils
import com.lambda.widget.SpinnerEx
import ui.adapter.DateFormats
import java.util.Date

@Keep
class DateFilter(
    @JvmField val title: String,
    @JvmField val value: String = "",
    var selected: Boolean = false,
    var startTime: String = "",
    var endTime: String = TimeUtils.date2String(Date(), DateFormats.getDateFormat())
) : SpinnerEx.Model {
    override fun getTitle() = title
    override fun getValue() = value
}
