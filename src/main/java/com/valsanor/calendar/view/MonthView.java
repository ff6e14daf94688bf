/*
 * Lays out one month as a seven-column grid: 31 reusable day cells and 6 dividers are created once
 * and repositioned on each layout. setCalendar stores the month data, derives the leading offset,
 * day count and today's index, and requests layout. onMeasure sizes cells and counts rows, then
 * onLayout builds a Day per cell, binds it and places it row by row. Each cell's status comes from
 * the calendar's selectable range and its chosen range. Taps become concrete dates passed to the
 * SingleDateListener.
 */
package com.valsanor.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valsanor.calendar.R;
import com.valsanor.calendar.annotation.DayStatus;
import calendar.model.CalendarData;
import calendar.model.Day;
import calendar.model.IntRange;
import calendar.model.SingleDateListener;
import com.valsanor.calendar.util.DateRangeUtil;

import java.util.Date;

/**
 * 指定日期所在月的控件，包含日期和日历
 *
 */
public class MonthView extends ViewGroup {
    // 日期视图数组
    private final DayView[] dayViews = new DayView[31];
    // 分割线视图数组
    private final View[] dividers = new View[6];
    // 日历实体
    private CalendarData calendar;
    // 今日索引
    private int todayIndex = -1;
    // 本月的日期数量
    private int dayCount = 0;
    // 本月的起始周偏移
    private int firstDayOffset = 0;
    // 宽度
    private int cellWidth = 0;
    // 日期单元格高
    private int cellHeight = 0;
    // 分割线高度
    private final int dividerHeight;
    // 分割线布局帮助类
    private DividerHelper dividerHelper = new DividerHelper();
    // 日期点击监听器
    private DayView.OnDayClickListener clickListener = new DayView.OnDayClickListener() {
        @Override
        public void onDayClick(Day day) {
            // The month's date is copied, so addDays never receives the calendar's own Date;
            // adding the day index gives the tapped date, e.g. index 0 is the calendar date itself
            // and index 9 is nine days later.
            Date targetDate = new Date(getCalendarOf(MonthView.this).getDate().getTime());
            targetDate = DateRangeUtil.addDays(targetDate, day.getDayIndex());
            getDayListenerOf(MonthView.this).onDateSelected(targetDate); // 单击
        }

        @Override
        public void onDayDoubleClick(Day day) {
            Date targetDate = new Date(getCalendarOf(MonthView.this).getDate().getTime());
            targetDate = DateRangeUtil.addDays(targetDate, day.getDayIndex());
            // A repeat tap within 500 ms reports the same computed date as deselected.
            getDayListenerOf(MonthView.this).onDateDeselected(targetDate); // 双击
        }
    };
    // 天监听器
    private SingleDateListener dayListener;

    /**
     * These static accessors let the anonymous listener read this instance's current calendar and
     * listener at tap time, so a later setCalendar shows in the dates it computes.
     */
    public static CalendarData getCalendarOf(MonthView monthView) {
        return monthView.calendar;
    }

    public static SingleDateListener getDayListenerOf(MonthView monthView) {
        return monthView.dayListener;
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.month_background_color));
        // 添加日期布局
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i] = new DayView(context);
            addView(dayViews[i]);
        }

        dividerHeight = (int) getResources().getDimension(R.dimen.month_divide_line_height);
        for (int i = 0; i < dividers.length; i++) {
            // 添加分割线
            View divider = new View(getContext());
            divider.setBackgroundResource(R.color.month_divide_line_color);
            addView(divider);

            dividers[i] = divider;
        }
    }

    public CalendarData getCalendar() {
        return calendar;
    }

    /**
     * The previous calendar is recycled before replacement. The offset, day count and today index
     * derived below are what measure and layout read, hence the requestLayout.
     */
    public void setCalendar(@NonNull CalendarData calendar) {
        if (getCalendar() != null) {
            // 回收日历数据实体
            getCalendar().recycle();
        }
        this.calendar = calendar;

        firstDayOffset = DateRangeUtil.getFirstDayOffset(calendar.getDate());
        dayCount = DateRangeUtil.getDayCount(calendar.getDate());
        todayIndex = DateRangeUtil.getTodayIndex(calendar.getDate());

        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Without calendar data nothing is placed, and onMeasure likewise falls back to the
        // default measurement.
        if (getCalendar() == null) {
            return;
        }
        // Resets the helper's divider cursor for this pass and reads the divider size from the
        // measured first divider, so onMeasure must have run first.
        dividerHelper.setDividers(dividers);

        int left = 0;
        // 首行按起始周偏移缩进
        for (int i = 0; i < firstDayOffset; i++) {
            left += cellWidth;
        }
        int top = 0;
        int bottom = cellHeight;

        // indexRange marks the selectable days of this month; endRange, built only when the range
        // end is complete, marks the chosen span. Days outside indexRange become invalid.
        IntRange indexRange = DateRangeUtil.toIndexRange(getCalendar().getDate(), calendar.getRangeStart());
        IntRange endRange = calendar.getRangeEnd().isComplete() ?
                DateRangeUtil.toIndexRange(getCalendar().getDate(), calendar.getRangeEnd())
                : null;

        boolean prevLineEnd = false;
        Day day;


        // week is the 1-based column count including the offset, so week % 7 == 0 marks the last
        // column. With offset 3, index 3 has week 7 and ends the first row, and index 4 opens the
        // next.
        for (int week = firstDayOffset + 1, index = 0; index < dayViews.length; index++, week++) {
            boolean lineEnd = week % 7 == 0;

            if (index < dayCount) { // 处理日期
                boolean isSelected = index == todayIndex;
                String text = isSelected ? "今天" : "";
                // The mark status stresses the last column and the cell right after each row end
                // (prevLineEnd), which under the Sunday-first header are Saturday and Sunday.
                // Today's cell also gets the label and the stressed description colour.
                day = Day.obtain(0, index, text)
                        .setMarkStatus(prevLineEnd || lineEnd ? DayStatus.STRESS : DayStatus.NORMAL)
                        .setCellStatus(isSelected ? DayStatus.STRESS : DayStatus.NORMAL);
                if (isSelected) {
                    day.setMarkStatus(DayStatus.STRESS);
                }

                // A selectable day gets a range status only when it also lies in endRange;
                // otherwise the status set by obtain stays.
                if (indexRange.contains(index)) {
                    if (endRange != null && endRange.contains(index)) {
                        // For a one-day span the start and end index coincide, and RANGE_START
                        // wins because it is tested first.
                        if (index == endRange.getStartIndex()) {
                            day.setStatus(DayStatus.RANGE_START)
                                    .setSubText((String) calendar.getRangeLabels().getStartValue());

                        } else if (index == endRange.getEndIndex()) {
                            day.setStatus(DayStatus.RANGE_END)
                                    .setSubText((String) calendar.getRangeLabels().getEndValue());
                        } else {
                            day.setStatus(DayStatus.RANGE);
                        }
                    }
                } else {
                    day.setStatus(DayStatus.INVALID)
                            .setMarkStatus(DayStatus.INVALID)
                            .setCellStatus(DayStatus.INVALID);
                }
                // Only cells holding a real day of the month get the tap listener.
                dayViews[index].setClickListener(clickListener);
            } else {
                // Cells past the month's last day are bound to a placeholder Day with index -1 and
                // empty text.
                day = Day.obtain(1, -1, "");
                dayViews[index].setOnClickListener(null);
            }
            // 绑定日期
            dayViews[index].bind(day);
            // 视图布局
            dayViews[index].layout(left, top, cellWidth + left, bottom);
            // 换行处理
            if (lineEnd) {
                // After a row's last column a divider goes under that row, and the next row starts
                // below it at the left edge.
                top = dividerHelper.layoutDivider(top + cellHeight);
                bottom = cellHeight + top;
                left = 0;
            } else {
                left += cellWidth;
            }
            prevLineEnd = lineEnd;
        }
        // 布局分割线
        dividerHelper.layoutDivider(top + cellHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getCalendar() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // 计算高度，取第一个Item视图的高度
        dayViews[0].measure(widthMeasureSpec, heightMeasureSpec);
        int cellCount = firstDayOffset + dayCount;
        // Rows are the ceiling of (offset + days) / 7: offset 3 and 31 days give 34 cells, 4 full
        // rows plus a partial one, so 5. Each row adds one cell height and one divider height.
        int line = cellCount / 7 + (cellCount % 7 != 0 ? 1 : 0); // 计算所需显示的总行数
        height += dayViews[0].getMeasuredHeight() * line + line * dividerHeight;

        // 设置总范围
        setMeasuredDimension(width, height);

        // 计算子视图宽高
        this.cellWidth = width / 7;
        // Cell width drops any remainder, so 1000 px gives 142 px cells and 6 px unused at the
        // right.
        this.cellHeight = dayViews[0].getMeasuredHeight();

        int childWidth = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

        // 设置子视图布局参数
        for (DayView dayView : dayViews) {
            // All 31 cells get the same exact size, including those not used by this month.
            dayView.measure(childWidth, childHeight);
        }

        // 设置分割线布局参数
        for (View divider : dividers) {
            int dividerH = MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY);

            // Dividers take the parent's width spec and a fixed exact height; DividerHelper later
            // reads these measured sizes.
            divider.measure(widthMeasureSpec, dividerH);
        }
    }

    /**
     * Target for the dates the click listener computes; it must be set before a valid day is
     * tapped, since the listener calls it directly.
     */
    public void setOnDayInMonthClickListener(SingleDateListener listener) {
        this.dayListener = listener;
    }

    /**
     * 用于布局分割线
     */
    public static class DividerHelper {
        /**
         * Next unused divider; setDividers resets it to 0 at the start of each layout pass.
         */
        private int index = 0;
        private int width;
        private int height;

        private View[] dividers;

        /**
         * Places the next divider at top and returns the y just below it; once every divider is
         * placed, it only adds the divider height so following rows still move down.
         */
        public int layoutDivider(int top) {
            if (index < dividers.length) {
                int left = 0;
                int bottom = top + height;

                dividers[index].layout(left, top, width, bottom);
                top = bottom;
                index++;
            } else {
                // 分割线已用完，只累加高度
                top += height;
            }
            return top;
        }

        /**
         * 设置分割线
         * @param dividers 分割线视图数组
         */
        public void setDividers(View[] dividers) {
            this.dividers = dividers;
            this.index = 0;

            // Width and height come from the first divider's measured size, so the array must be
            // non-empty and already measured.
            this.width = dividers[0].getMeasuredWidth();
            this.height = this.dividers[0].getMeasuredHeight();
        }
    }
}
