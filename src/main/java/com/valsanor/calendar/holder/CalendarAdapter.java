/*
 * Holds the month list and three ranges that every bound month shares: the valid days, the
 * selection and its labels. Each bind passes these, with the month's date, to a MonthView through
 * CalendarData, and the view reports day taps back through the SingleDateListener methods. Any
 * change to the months, a range or the selection rebinds every month with notifyDataSetChanged,
 * because one selection can span several months. setLayoutManager must come before setDates for
 * the first scroll to happen.
 */
package com.valsanor.calendar.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.calendar.view.MonthView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calendar.holder.MonthViewHolder;
import calendar.model.CalendarData;
import calendar.model.DateRangeListener;
import calendar.model.Range;
import calendar.model.SingleDateListener;

/**
 * One MonthView per month. A tap starts a range (shown as one day) and the next tap on a later or
 * the same day ends it; a double tap picks that one day.
 */
public class CalendarAdapter extends RecyclerView.Adapter<MonthViewHolder> implements SingleDateListener {

    /**
     * setDates stores the caller's list itself, not a copy. The backward scan there expects the
     * months in ascending order.
     */
    private List<Date> months = new ArrayList<>();
    /** Days outside it are invalid. */
    private final Range<Date> validRange = new Range<>();
    private final Range<Date> selection = new Range<>();
    private final Range<String> labels = new Range<>();
    /** A range start is picked and its end not yet. */
    private boolean picking;
    private DateRangeListener listener;
    private LinearLayoutManager layoutManager;

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Throws for a position outside the month list.
     */
    public Date getCalendarAt(int position) {
        return months.get(position);
    }

    /** Shows the months and scrolls to the one holding defaultSelectDate. */
    public void setDates(List<Date> dates, Date defaultSelectDate) {
        months = dates;
        notifyDataSetChanged();
        if (layoutManager == null || defaultSelectDate == null) return;
        // Walks back from the last month to the first one whose 1st is not after the date, which
        // is the month holding it. With months from January 1 to December 1 and a date of March
        // 15, December through April are after it, and March 1 stops the loop at index 2. A date
        // before every month leaves the scroll as it is.
        for (int i = months.size() - 1; i >= 0; i--) {
            if (!months.get(i).after(defaultSelectDate)) {
                layoutManager.scrollToPosition(i);
                return;
            }
        }
    }

    /** Months always show as a grid of days. */
    public void setDatesWithMode(List<Date> dates, Date defaultSelectDate, boolean isGrid) {
        setDates(dates, defaultSelectDate);
    }

    /** The selectable days, yyyy-MM-dd; null leaves that end open. */
    public void setDateRange(String start, String end) {
        validRange.setStartValue(parse(start));
        validRange.setEndValue(parse(end));
        notifyDataSetChanged();
    }

    /**
     * Unparseable text also gives null, which leaves that end open just as null does.
     */
    private static Date parse(String date) {
        try {
            return date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public void setDateRangeListener(DateRangeListener listener) {
        this.listener = listener;
    }

    /** Texts under the first and last day of the selection. */
    public void setLabels(String start, String end) {
        labels.setStartValue(start);
        labels.setEndValue(end);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthView monthView = new MonthView(parent.getContext());
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setOnDayInMonthClickListener(this);
        return new MonthViewHolder(monthView);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Every month gets the same Range objects, so a change to them shows in all months after
        // the rebind.
        holder.getMonthView().setCalendar(CalendarData.obtain(validRange, selection)
                .setDate(months.get(position)).setRangeLabels(labels));
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onDateSelected(Date date) {
        // This ends the range only if a start is pending and the tapped day isn't before it.
        // Otherwise the tap starts a new range. Taps on the 10th and then the 14th give the 10th
        // to the 14th; taps on the 10th and then the 8th restart at the 8th.
        if (picking && !date.before(selection.getStartValue())) {
            selection.setEndValue(date);
            picking = false;
            if (listener != null) listener.onDateRangeSelected(selection.getStartValue(), date);
        } else {
            selection.setStartValue(date);
            selection.setEndValue(date);
            picking = true;
            if (listener != null) listener.onEndDateSelected(date);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onDateDeselected(Date date) {
        // Shrinks the selection to this one day and turns picking off, so the next tap starts a
        // new range.
        selection.setStartValue(date);
        selection.setEndValue(date);
        picking = false;
        notifyDataSetChanged();
        if (listener != null) listener.onStartDateSelected(date);
    }
}
