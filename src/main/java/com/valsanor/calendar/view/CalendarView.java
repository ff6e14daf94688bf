/*
 * A vertical calendar widget: a fixed weekday header grid that starts with Sunday, above a
 * RecyclerView that lists months, each with a month-title decoration. The constructor inflates the
 * layout, builds the header, then wires the body list to a shared CalendarAdapter and its
 * LinearLayoutManager. Callers give a start and end date, either as Date objects or as strings
 * plus a pattern. DateRangeUtil expands them into a date list, which the adapter receives with the
 * default selection and, optionally, a grid or list mode flag. The month decoration reads its
 * titles back from the same adapter by position.
 */
package com.valsanor.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.calendar.R;
import com.valsanor.calendar.decoration.DecorationBuilder;
import com.valsanor.calendar.holder.CalendarAdapter;
import com.valsanor.calendar.util.DateFormatUtil;
import com.valsanor.calendar.util.DateRangeUtil;
import com.valsanor.calendar.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 日历控件
 *
 */
public class CalendarView extends LinearLayout {
    // body列表对象
    private final RecyclerView bodyView;
    // 列表展示适配器
    private final CalendarAdapter adapter = new CalendarAdapter();

    /**
     * Last display mode passed to setDateRangeWithMode; it starts as grid mode until that method
     * is called.
     */
    private boolean gridMode = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        // Inflating into this view must come first: the weekday grid and bodyView are then found
        // by id, and the lookups would fail before it.
        inflate(context, R.layout.layout_calendar_view, this);

        initWeekView(context);

        bodyView = findViewById(R.id.bodyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        bodyView.setLayoutManager(layoutManager);
        bodyView.setAdapter(getAdapter());

        // The adapter is handed the same layout manager the RecyclerView uses, so both refer to
        // one instance.
        adapter.setLayoutManager(layoutManager);

        setupDecoration(bodyView);
    }


    /**
     * 初始化周视图
     * @param context 上下文
     */
    private void initWeekView(Context context) {
        // 上下文和数据源
        final String[] keys = {"week"};
        final int[] ids = {R.id.tvWeekDay};
        // Header labels begin with Sunday, so column 0 of the header is Sunday; the grid later
        // gets one column per label, seven in all.
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        List<Map<String, String>> weekData = new ArrayList<>();
        for (String day : weekDays) {
            Map<String, String> weekItem = new HashMap<>();
            weekItem.put(keys[0], day);
            weekData.add(weekItem);
        }

        // 设置列表视图
        final ListAdapter weekAdapter = new SimpleAdapter(context,
                weekData,
                R.layout.layout_week_view,
                keys,
                ids
        );
        GridView weekView = findViewById(R.id.weekView);
        weekView.setNumColumns(weekAdapter.getCount());
        weekView.setAdapter(weekAdapter);
        // A transparent selector stops header cells from showing the default pressed highlight
        // when tapped.
        weekView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置装饰器
     * @param parent 父布局
     */
    public void setupDecoration(RecyclerView parent) {
        // Each call adds another ItemDecoration to the given list; the constructor already calls
        // this once for bodyView, so calling it again on that list stacks a second month header.
        final DecorationBuilder builder = DecorationBuilder.setTitleFormatter(this::formatMonthTitle)
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_background_decoration_color))
                .setHeight((int) getResources().getDimension(R.dimen.calendar_decoration_height))
                .setDivideColor(ContextCompat.getColor(getContext(), R.color.month_divide_line_color))
                .setDivideHeight((int) getResources().getDimension(R.dimen.calendar_decoration_divide_line_height))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_text_decoration_color))
                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setTextSize((int) getResources().getDimension(R.dimen.calendar_decoration_text_size))
                .setPadding(DensityUtil.dp2px(getContext(), 10.0F))
                .setTextAlign(Paint.Align.CENTER);

        parent.addItemDecoration(builder.build());
    }

    /**
     * 格式化标题
     * @param calendarIndex 日历索引
     * @return 标题文本
     */
    private String formatMonthTitle(int calendarIndex) {
        // The decoration passes an adapter position; the month stored at that position is
        // formatted with a year and two-digit month pattern, so a third month shows as 03.
        return DateFormatUtil.format(getAdapter().getCalendarAt(calendarIndex).getTime(), "yyyy年MM月");
    }

    /**
     * 日历表Body部分
     * @return 返回日历表body部分
     */
    public RecyclerView getBodyView() {
        return bodyView;
    }

    /**
     * 设置数据范围
     * @param startDateStr 开始日期文本
     * @param endDateStr 结束日期文本
     * @param datePattern 日期格式
     * @param defaultSelectDate 默认选中日期
     */
    public void setDateRangeFromStrings(String startDateStr, String endDateStr, String datePattern, Date defaultSelectDate) {
        // Both dates start null, so if parsing throws, any date not yet parsed is still null when
        // setDateRange runs; the exception is only printed.
        Date startDate = null, endDate = null;
        try {
            // The pattern is applied with a Chinese locale, which matters for patterns with text
            // fields such as month or weekday names.
            SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.CHINA);

            startDate = format.parse(startDateStr);
            endDate = format.parse(endDateStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setDateRange(startDate, endDate, defaultSelectDate);
    }

    /**
     * 设置数据范围
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param defaultSelectDate 默认选中
     */
    public void setDateRange(Date startDate, Date endDate, Date defaultSelectDate) {
        // Unlike setDateRangeWithMode, no mode flag is passed here and gridMode is left unchanged.
        List<Date> rangeDates = DateRangeUtil.rangeOf(startDate, endDate);
        getAdapter().setDates(rangeDates, defaultSelectDate);
    }

    /**
     * 列表适配器
     * @return 返回适配器对象
     */
    public CalendarAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置日期范围及日历展示方式
     *
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param defaultSelectDate 默认选中日期
     * @param isGrid true：表格模式
     */
    public void setDateRangeWithMode(Date startDate, Date endDate, Date defaultSelectDate, boolean isGrid) {
        // The mode is recorded here and also passed to the adapter, which gets the same expanded
        // date list as in setDateRange.
        this.gridMode = isGrid;
        List<Date> rangeDates = DateRangeUtil.rangeOf(startDate, endDate);
        getAdapter().setDatesWithMode(rangeDates, defaultSelectDate, isGrid);
    }
}
