/*
 * Opens a time picker seeded with the filter's current end time. On selection, it formats the date
 * as year-month-day and writes it to both the row's end TextView and the filter's endTime, so the
 * value is shown again when getView re-inflates the row.
 */
package ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.TimePickerUtils
import com.blankj.utilcode.util.TimeUtils
import com.prilator.bgw.merchant.data.DateFilter
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

class EndDateClickListener(private val context: Context,
                           private val filter: DateFilter,
                           private val endTimeView: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        TimePickerUtils.showTimePicker(context, filter.endTime, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val time: String = TimeUtils.date2String(date, DateFormats.getDateFormat())
                endTimeView.text = time
                filter.endTime = time
            }
        })
    }

}
