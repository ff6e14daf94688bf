/*
 * Shows store order statistics as a line chart plus turnover and order-count labels for the
 * current and historical period. Taps on the metric buttons, range buttons, custom date picker and
 * pull-to-refresh update the startDate, endDate, metricType and rangeType fields, then call
 * loadStatistics. loadStatistics asks OrderViewModel for data, and one shared statisticsObserver
 * fills the chart and labels and stops the refresh spinner. applyRange sets the dates first and
 * then runs updateDateRange, which shows or hides the custom date row, before the reload.
 */
package app.goods.statistics

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.StatisticsInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lambda.widget.BaseLazyFragment
import app.databinding.FragmentOverviewBinding
import app.merchant.service.OrderViewModel
import app.ui.common.TimePickerDialogFragment
import app.ui.common.chart.LineChartHelper
import com.valsanor.calendar.util.DateFormatUtil
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Sent as the third argument of getStoreOrderStatistics while rb_turnover is checked.
 */
private const val TYPE_TURNOVER = 0

/**
 * Used for any checked id in typeRadioGroup other than rb_turnover.
 */
private const val TYPE_ORDER_COUNT = 1

/**
 * 概述
 */
class OverviewFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentOverviewBinding
    /**
     * Stays null until a range is applied, so the first load sends null for both startDate and
     * endDate.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Uses the same yyyy-MM-dd pattern as the custom picker path, so every range produces dates in
     * one text format.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
    private lateinit var lineChartManager: LineChartHelper
    /**
     * Passed with colors to setMultipleDataSets; both lists hold two entries.
     */
    private val dayLabels = listOf("今日", "昨日")
    /**
     * Colors are read from the application context at construction, so this needs no attached
     * fragment.
     */
    private val colors: List<Int> = listOf<Int>(
        ContextCompat.getColor(App.getInstance(), R.color.colorPrimary),
        ContextCompat.getColor(App.getInstance(), R.color.light_gray_b)
    )
    private var metricType = TYPE_TURNOVER

    /*时间范围类型。0: 一天; 1: 7天; 2: 30天; 3: 自定义*/
    private var rangeType = 0

    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    /**
     * One instance is subscribed by every load, so each response overwrites the chart and all four
     * labels.
     */
    private val statisticsObserver = object : ToastObserver<StatisticsInfo>() {
        override fun onNext(data: StatisticsInfo) {
            // The spinner is cleared on both success and error, so a pull-to-refresh always ends.
            binding.swipe.isRefreshing = false
            lineChartManager.setMultipleDataSets(requireContext(), data.values, dayLabels, colors)
            // The radio buttons show the current values, while the tv labels show the history
            // values.
            binding.rbTurnover.text = buildStatLabel(R.string.turnover, data.nowOrderSumPrice)
            binding.rbOrderCount.text = buildStatLabel(R.string.order_count, data.nowOrderCount)
            binding.tvTurnover.text = buildStatLabel(R.string.turnover, data.historyOrderSumPrice)
            binding.tvOrderCount.text = buildStatLabel(R.string.order_count, data.historyOrderCount)
        }

        override fun onError(e: Throwable) {
            // The base error handling runs first, then the spinner is stopped.
            super.onError(e)
            binding.swipe.isRefreshing = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overview, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipe.setOnRefreshListener { loadStatistics() }

        // Checked button is shown bold
        val onCheckedChange = { buttonView: CompoundButton, isChecked: Boolean ->
            buttonView.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // Listeners are attached before isChecked is set, so the turnover button starts out bold.
        binding.rbTurnover.setOnCheckedChangeListener(onCheckedChange)
        binding.rbOrderCount.setOnCheckedChangeListener(onCheckedChange)
        // typeRadioGroup gets its listener only after this line, so checking here starts no load;
        // the first load is the one at the end of this method.
        binding.rbTurnover.isChecked = true

        // A metric switch reloads with the current dates and range.
        binding.typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            metricType =
                if (checkedId == R.id.rb_turnover) TYPE_TURNOVER else TYPE_ORDER_COUNT
            loadStatistics()
        }

        // Placeholders stay until the first response arrives.
        binding.rbTurnover.text = buildStatLabel(R.string.turnover, "--")
        binding.rbOrderCount.text = buildStatLabel(R.string.order_count, "--")
        binding.tvTurnover.text = buildStatLabel(R.string.turnover, "--")
        binding.tvOrderCount.text = buildStatLabel(R.string.order_count, "--")
        // Must be set before any load, because statisticsObserver uses this lateinit field.
        lineChartManager = LineChartHelper(binding.lineChart)
        binding.lineChart.setOnChartValueSelectedListener( object : OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry?, h: Highlight?) {
            }

            override fun onNothingSelected() {
            }
        })
        // All four buttons route through applyRange by view id. If an id matches no branch, the
        // fields stay unchanged and only the date row update and reload run.
        binding.radioSix.setOnClickListener { v: View -> applyRange(v.id) }
        binding.radioTwo.setOnClickListener { v: View -> applyRange(v.id) }

        binding.radioOne.setOnClickListener { v: View -> applyRange(v.id) }
        binding.radioThree.setOnClickListener { v: View -> applyRange(v.id) }
        loadStatistics()
    }

    /**
     * Builds two lines: the title at 14dp, then the value at 18dp with a 33dp line height. A null
     * value gives an empty second line.
     */
    fun buildStatLabel(title: Int, content: String?): SpannableStringBuilder {
        return SpanUtils()
            .append(getString(title)).setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryTextColor
                )
            ).setFontSize(14, true).appendLine()
            .append(content ?: "")
            .setLineHeight(SizeUtils.dp2px(33F), 0)
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryTextColor
                )
            )
            .setFontSize(18, true).create()
    }

    private fun applyRange(id: Int) {
        val calendar = Calendar.getInstance()
        when (id) {
            R.id.rb_yesterday -> {
                // Single-day range: start and end are both yesterday's date.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                startDate = TimeUtils.date2String(calendar.time, dateFormat)
                endDate = startDate
                rangeType = 0
            }
            R.id.rb_latest_30days -> {
                // If today is the 31st, start is the 1st and end is the 31st, which counts both
                // ends.
                calendar.add(Calendar.DAY_OF_MONTH, -30)
                startDate = TimeUtils.date2String(calendar.time, dateFormat)
                endDate = TimeUtils.getNowString(dateFormat)
                rangeType = 2
            }
            R.id.rb_latest_7days -> {
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                startDate = TimeUtils.date2String(calendar.time, dateFormat)
                endDate = TimeUtils.getNowString(dateFormat)
                rangeType = 1
            }
            // The dialog opens without blocking. rangeType is set to 3 and the reload below runs
            // at once with the previous dates. The picker callback later sets the new dates and
            // reloads again.
            R.id.rb_more_date -> {
                val dialogFragment = TimePickerDialogFragment.newInstance()
                dialogFragment.showPicker(
                    childFragmentManager, object : TimePickerDialogFragment.OnRangePickedListener {
                        override fun onRangePicked(before: Date, after: Date) {
                            // Formats with the same pattern as dateFormat.
                            startDate = DateFormatUtil.format(before.time, "yyyy-MM-dd")
                            endDate = DateFormatUtil.format(after.time, "yyyy-MM-dd")
                            updateDateRange()
                            loadStatistics()
                        }
                    })
                rangeType = 3
            }
        }
        updateDateRange()
        loadStatistics()
    }


    private fun loadStatistics() {
        // The subscription is disposed at ON_DESTROY, so no response reaches the binding after
        // that.
        viewModel.getStoreOrderStatistics(startDate, endDate, metricType)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(statisticsObserver)
    }

    private fun updateDateRange() {
        // Only the custom range shows the start and end row.
        if (rangeType == 3) {
            binding.groupDate.visibility = View.VISIBLE
            binding.tvStartTime.text = startDate
            binding.tvEndTime.text = endDate
        } else {
            binding.groupDate.visibility = View.GONE
        }
    }

    companion object {

        /**
         * @return A new instance of fragment OverviewFragment.
         */
        @JvmStatic
        fun newInstance() = OverviewFragment().apply {
            // The bundle is empty, and onCreate reads nothing from arguments.
            arguments = Bundle().apply {
            }
        }
    }
}
