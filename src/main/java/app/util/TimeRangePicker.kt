/*
 * Shows a dialog where the user picks a start and an end time of day, plus small helpers that set,
 * parse and format calendar times. All picker state lives in companion fields: the current start
 * and end strings, which of the two the wheel is editing, and the built picker view.
 * showTimeRangePicker stores the initial times, builds the picker with a custom layout whose
 * callback wires the title, close, confirm and both time labels, then shows it. Each wheel change
 * writes "HH:mm" into the active field, and confirming reports both fields to the caller's
 * listener. Opening a second picker overwrites the fields the first one reads.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.prilator.bgw.merchant.R
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeRangePicker private constructor() {

    companion object {
        /**
         * Assigned only after build() in showTimeRangePicker, so reading it before the first call
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var mPvCustomTime: TimePickerView
        private var startTime = "08:00"
        private var endTime = "21:00"
        /**
         * True means wheel changes go to startTime, false means they go to endTime.
         */
        private var startSelected = true

        @JvmStatic
        fun setCalendarMinute(calendar: Calendar, minute: Int): Calendar {
            // Treats the argument as minutes since midnight, so 570 gives hour 9 and minute 30
            // while the calendar's date is kept and seconds become 0; the same calendar is mutated
            // and returned.
            val hour = minute / 60
            calendar.set(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), hour, minute % 60,
                    0
            )
            return calendar
        }

        @JvmStatic
        fun setCalendarTime(calendar: Calendar, time: String): Calendar {
            if (!TextUtils.isEmpty(time)) {
                // "08:30" splits into "08" and "30", giving hour 8 and minute 30; a string without
                // a colon leaves both at 0, setting midnight, and a non-numeric part makes toInt
                // throw NumberFormatException.
                val split = time.split(":".toRegex()).toTypedArray()
                var hour = 0
                var minute = 0
                if (split.size > 1) {
                    hour = split[0].toInt()
                    minute = split[1].toInt()
                }
                calendar.set(
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), hour, minute, 0
                )
            }
            // An empty or null time string returns the calendar unchanged.
            return calendar
        }

        @JvmStatic
        fun formatDate(date: Date, pattern: String?): String {
            // The locale is fixed rather than taken from the device, and a null pattern makes the
            // constructor throw.
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
            return simpleDateFormat.format(date)
        }

        @JvmStatic
        fun parseDate(date: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): Calendar {
            // The current time is returned when the input is null or fails to parse, so callers
            // cannot tell a failure from "now".
            val calendar = Calendar.getInstance()
            if (date == null) {
                return calendar
            }
            try {
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                val parsed = simpleDateFormat.parse(date)
                if (parsed != null) {
                    calendar.time = parsed
                    return calendar
                }
            } catch (e: ParseException) {
                // 无法解析时返回当前时间
            }
            return calendar
        }

        /**
         * 显示具有范围选择功能的时间选择器对话框
         *
         * @param context 上下文环境
         * @param type 选择类型数组，用于确定可选的时间单位
         * @param labels 标签列表，用于标识每个时间单位
         * @param listener 时间选择监听器，用于回调选择的结果
         */
        @JvmStatic
        fun showTimeRangePicker(
                context: Context,
                title: String?,
                type: BooleanArray? = booleanArrayOf(false, false, false, true, true, false),
                labels: List<String> = listOf("", "", "", "", "", ""),
                startTime: String = "08:00",
                endTime: String = "21:00",
                listener: (startTime: String, endTime: String) -> Unit,
        ) {
            // 记录初始的开始、结束时间
            TimeRangePicker.startTime = startTime
            // These are stored in the shared fields before the builder runs, because the layout
            // callback and the initial calendar passed to setDate() read the fields rather than the
            // parameters.
            TimeRangePicker.endTime = endTime

            // These stay null until the layout callback runs, and the lambdas below dereference
            // them with !!, so the lambdas must only run after that callback.
            var tvStartTime: TextView? = null
            var tvEndTime: TextView? = null
            var vStart: View? = null
            var vEnd: View? = null
            // 根据当前状态设置开始或结束时间的激活状态
            val setActivated: (Boolean) -> Unit = {
                tvStartTime!!.isActivated = it
                vStart!!.isActivated = it
                tvEndTime!!.isActivated = !it
                vEnd!!.isActivated = !it
            }
            // Switches editing to the start time and moves the wheel to the stored start value;
            // selectedEndTime mirrors this for the end time.
            val selectedStartTime: () -> Unit = {
                startSelected = true
                tvStartTime!!.text = TimeRangePicker.startTime
                setActivated(true)
                mPvCustomTime.setDate(setCalendarTime(Calendar.getInstance(), TimeRangePicker.startTime))
            }
            val selectedEndTime: () -> Unit = {
                startSelected = false
                tvEndTime!!.text = TimeRangePicker.endTime
                setActivated(false)
                mPvCustomTime.setDate(setCalendarTime(Calendar.getInstance(), TimeRangePicker.endTime))
            }
            // 创建时间选择器构建器
            val optionsPickerView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                        listener.invoke(TimeRangePicker.startTime, TimeRangePicker.endTime)
                    }).setDividerColor(ContextCompat.getColor(context, R.color.divider))
                    .setTextColorCenter(ContextCompat.getColor(context, R.color.primaryTextColor))
                    .setBgColor(-0x1)
                    .setLayoutRes(R.layout.fragment_start_end_time_dialog_picker, CustomListener { v -> //设置自定义布局
                        val tvTitle: TextView = v.findViewById<TextView>(R.id.tv_title)!!
                        // The layout callback runs when the builder inflates the custom layout,
                        // which fills in the view references the lambdas need.
                        tvTitle.text = title

                        val ivCancel = v.findViewById<View>(R.id.iv_close)!!
                        ivCancel.setOnClickListener { v2: View? ->
                            // 关闭时间选择器
                            mPvCustomTime.dismiss()
                        }

                        // 设置确定按钮的点击监听器
                        val ivConfirm = v.findViewById<View>(R.id.iv_confirm)!!
                        // returnData fires the OnTimeSelectListener, which reports the stored
                        // fields rather than its date argument; those fields already hold the last
                        // wheel change.
                        ivConfirm.setOnClickListener { v2: View? ->
                            mPvCustomTime.returnData()
                            mPvCustomTime.dismiss()
                        }
                        vStart = v.findViewById(R.id.v_start)
                        vEnd = v.findViewById(R.id.v_end)
                        tvStartTime = v.findViewById(R.id.tv_start_time)
                        // Tapping a label makes it the target of later wheel changes.
                        tvStartTime!!.setOnClickListener {
                            selectedStartTime()
                        }
                        tvEndTime = v.findViewById(R.id.tv_end_time)
                        tvEndTime!!.setOnClickListener {
                            selectedEndTime()
                        }

                        // 初始化选择器状态和UI
                        tvStartTime!!.text = TimeRangePicker.startTime
                        tvEndTime!!.text = TimeRangePicker.endTime
                        // 默认激活开始时间
                        startSelected = true
                        // Every inflation starts in start-time mode, matching the initial setDate
                        // built from startTime.
                        setActivated(true)
                    }).setTimeSelectChangeListener { date -> // 根据当前标志更新相应的时间选择器文本
                        if (startSelected) {
                            // Only hour and minute are kept, so a wheel position of 9:05 is stored
                            // as "09:05" and the date part is dropped.
                            TimeRangePicker.startTime = TimeUtils.date2String(date, "HH:mm")
                            tvStartTime!!.text = TimeRangePicker.startTime
                        } else {
                            TimeRangePicker.endTime = TimeUtils.date2String(date, "HH:mm")
                            tvEndTime!!.text = TimeRangePicker.endTime
                        }
                    }
                    .setDate(setCalendarTime(Calendar.getInstance(), TimeRangePicker.startTime)).isCyclic(false).setContentTextSize(Gravity.CENTER)
                    .setType(type).setLabel(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5])
                    .setLineSpacingMultiplier(2.6f).build()

            // 配置并显示时间选择器
            mPvCustomTime = optionsPickerView
            // The field is assigned before show so the close and confirm handlers inside the
            // layout can reach the picker.
            mPvCustomTime.show()
        }
    }
}
