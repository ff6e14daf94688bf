/*
 * Works through java.util.Calendar in the device's default time zone, with a new Calendar on each
 * call, so the methods share no state. rangeOf builds the list of months, and getStartOfRange
 * gives its lower bound. getFirstDayOffset and getDayCount size a month's grid. getTodayIndex and
 * toIndexRange place today and a range inside one month, and both rely on indexIn, which sends any
 * other month to -1 or 31.
 */
package com.valsanor.calendar.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import calendar.model.IntRange;
import calendar.model.Range;

/**
 * Date arithmetic of the calendar. A month is given by the date of its first day (00:00), as
 * rangeOf returns them; day indexes count from 0 at the 1st.
 */
public final class DateRangeUtil {

    private DateRangeUtil() {}

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date getEndOfDay(Date date) {
        Calendar calendar = calendarOf(date);
        // Sets the last millisecond of that day, so a compare with before or after counts the
        // whole day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /** The calendar shows one year back from endDate. */
    public static Date getStartOfRange(Date endDate) {
        Calendar calendar = startOfDay(endDate);
        // Gives the same day a year earlier at 00:00. A day that the earlier year lacks, such as
        // 29 February, is clamped to the month's last day.
        calendar.add(Calendar.YEAR, -1);
        return calendar.getTime();
    }

    /** The first days of the months from startDate's month to endDate's; empty if either is null. */
    public static List<Date> rangeOf(Date startDate, Date endDate) {
        List<Date> months = new ArrayList<>();
        if (startDate == null || endDate == null) return months;
        Calendar month = startOfDay(startDate);
        // Moving to the 1st before the loop keeps startDate's own month even when startDate falls
        // mid-month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // The loop stops at the first month start after endDate, so endDate's month is included:
        // January 20 to March 5 gives January 1, February 1 and March 1. getTime returns a new
        // Date on each pass, so the list holds separate objects while one Calendar moves forward.
        for (; !month.getTime().after(endDate); month.add(Calendar.MONTH, 1)) {
            months.add(month.getTime());
        }
        return months;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Weekday of the 1st, Sunday = 0, as the week header starts on Sunday. */
    public static int getFirstDayOffset(Date month) {
        // Calendar counts Sunday as 1, so this gives 0 to 6, and it is correct only for a month's
        // 1st. A 1st on a Wednesday (4) gives 3 leading blanks.
        return calendarOf(month).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public static int getDayCount(Date month) {
        // getActualMaximum gives 28 to 31 and counts leap years.
        return calendarOf(month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Today's index in the month, or -1 in another month. */
    public static int getTodayIndex(Date month) {
        // indexIn returns -1 for an earlier month, which passes through, and 31 for a later one,
        // which is never below a day count, so both cases give -1.
        int index = indexIn(month, new Date());
        return index < getDayCount(month) ? index : -1;
    }

    /**
     * The days of range that fall into the month: values are the first and last index inside it
     * (a null end is open), indexes mark the ends that lie in this month (-1 otherwise).
     */
    public static IntRange toIndexRange(Date month, Range<Date> range) {
        int dayCount = getDayCount(month);
        // A null end is open, so the start falls back to day 0 and the end to the last day.
        int start = range.getStartValue() == null ? 0 : indexIn(month, range.getStartValue());
        int end = range.getEndValue() == null ? dayCount - 1 : indexIn(month, range.getEndValue());
        IntRange indexRange = new IntRange();
        // A start in an earlier month (-1) is clamped to 0, and an end in a later month (31) to
        // dayCount - 1. For January 20 to March 5 shown on February (28 days), the values are 0 to
        // 27 and both indexes are -1. A range wholly before the month gives 0 to -1, and one
        // wholly after gives 31 to 27, so a start above the end means no days.
        indexRange.setStartValue(Math.max(start, 0));
        indexRange.setEndValue(Math.min(end, dayCount - 1));
        // An index is set only when that end's date falls within this month.
        indexRange.setStartIndex(range.getStartValue() != null && start >= 0 && start < dayCount ? start : -1);
        indexRange.setEndIndex(range.getEndValue() != null && end >= 0 && end < dayCount ? end : -1);
        return indexRange;
    }

    /** -1 before the month, 31 after it. */
    private static int indexIn(Date month, Date date) {
        Calendar first = calendarOf(month);
        Calendar day = calendarOf(date);
        // Counts whole months across years: a day in next year's March against this January gives
        // 12 + 2 = 14, so the result is 31.
        int months = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                + day.get(Calendar.MONTH) - first.get(Calendar.MONTH);
        // 31 is at least every month's day count, so callers can treat it as past the end.
        return months < 0 ? -1 : months > 0 ? 31 : day.get(Calendar.DAY_OF_MONTH) - 1;
    }
}
