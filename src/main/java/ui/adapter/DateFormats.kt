/*
 * Shares one year-month-day SimpleDateFormat used by the start and end date listeners.
 */
package ui.adapter

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    private val DATE_FORMAT: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

    fun getDateFormat() : SimpleDateFormat{
        return DATE_FORMAT;
    }
}
