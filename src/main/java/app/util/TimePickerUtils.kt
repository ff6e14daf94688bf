/*
 * Provides date formatting and "days or months before now" helpers over blankj TimeUtils and
 * java.util.Calendar, plus a styled wheel time picker. showTimePicker builds the picker and stores
 * it in the file-level pvCustomTime. PickerLayoutBinder wires the custom layout's close and
 * confirm icons to handlers that act on that stored picker. The stored reference therefore ties
 * the builder and the click handlers together, and it must be assigned before any handler runs.
 * The TimePickerUtils object forwards to the extensions for callers that prefer object-style
 * calls.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.prilator.bgw.merchant.R
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Assigned by showTimePicker and read by the close and confirm handlers. A handler running before
 * any picker has been built throws UninitializedPropertyAccessException, and each new picker
 * replaces the previous reference.
 */
lateinit var pvCustomTime: TimePickerView

fun Calendar.formatCalendar(format: String): String {
    return time.formatDate(format)
}

fun Calendar.formatCalendarWithFormatter(format: SimpleDateFormat): String {
    return time.formatDateWithFormatter(format)
}

fun Date.formatDate(format: String): String {
    return TimeUtils.date2String(this, format)
}

fun Date.formatDateWithFormatter(format: SimpleDateFormat): String {
    return TimeUtils.date2String(this, format)
}

fun Long.getDateDaysAgo(): Date {
    // Passes a negative span in one-day units of 86400000 ms. For example, 3 gives the moment 72
    // hours before now, with the time of day kept.
    return TimeUtils.getDateByNow(-this,86400000)
}
fun Int.getDateDaysAgo(): Date {
    return TimeUtils.getDateByNow((-this).toLong(),86400000)
}

fun Int.getCalendarMonthsAgo(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    // Calendar.add clamps the day of month, so going 1 month back from 31 March gives the last day
    // of February.
    calendar.add(Calendar.MONTH,-this)
    return calendar
}

/**
 * 显示时间选择器
 *
 * @param dateTime   指定的时间
 * @param listener   监听器
 * @param type       布尔数组，分别对应：年月日时分秒
 * @param pattern    格式化
 */
fun Context.showTimePicker(
        dateTime: String?,
        listener: OnTimeSelectListener,
        type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
        pattern: String = "yyyy-MM-dd HH:mm:ss"
) {
    // The builder receives PickerLayoutBinder, which connects the layout's icons to the picker
    // stored here.
    pvCustomTime = TimePickerBuilder(this, listener)
            .setDividerColor(ContextCompat.getColor(this, com.lambda.widget.R.color.divider))
            .setTextColorCenter(ContextCompat.getColor(this, com.lambda.appupdate.R.color.primaryTextColor))
            .setBgColor(Color.WHITE)
            .setLayoutRes(R.layout.layout_time_picker, PickerLayoutBinder)
            .setDate(TimeRangePicker.parseDate(dateTime, pattern))    //默认指定日期
            .isCyclic(true)
            .setContentTextSize(Gravity.CENTER)      //文字居中
            .setType(type)         //选择年月日时分秒
            .setLabel("年", "月", "日", "时", "分", "秒")  // 年月日时分秒的单位
            .setLineSpacingMultiplier(2.2f)
            .build()
    pvCustomTime.show()
}

object PickerLayoutBinder : CustomListener {
    override fun customLayout(v: View) {
        v.findViewById<View>(R.id.iv_close)!!
                .setOnClickListener(PickerCloseClick)
        v.findViewById<View>(R.id.iv_confirm)!!
                .setOnClickListener(PickerConfirmClick)
    }

    private object PickerCloseClick : View.OnClickListener {
        override fun onClick(v: View?) {
            pvCustomTime.dismiss()
        }
    }

    private object PickerConfirmClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // returnData hands the current selection to the OnTimeSelectListener given to
            // showTimePicker, and then the picker closes.
            pvCustomTime.returnData()
            pvCustomTime.dismiss()
        }
    }
}

/** The helpers above, called object-style (TimePickerUtils.getDateDaysAgo(6)). */
object TimePickerUtils {
    /**
     * Each member forwards to the matching extension with its arguments unchanged, so results are
     * identical to calling the extension directly.
     */
    fun formatDateWithFormatter(date: Date, format: SimpleDateFormat) = date.formatDateWithFormatter(format)
    fun formatCalendar(calendar: Calendar, format: String) = calendar.formatCalendar(format)
    fun formatCalendarWithFormatter(calendar: Calendar, format: SimpleDateFormat) = calendar.formatCalendarWithFormatter(format)
    fun getDateDaysAgo(days: Int) = days.getDateDaysAgo()
    fun getCalendarMonthsAgo(months: Int) = months.getCalendarMonthsAgo()
    fun showTimePicker(
        context: Context, dateTime: String?, listener: OnTimeSelectListener,
        type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
        pattern: String = "yyyy-MM-dd HH:mm:ss"
    ) = context.showTimePicker(dateTime, listener, type, pattern)
}
