/*
 * Carries one calendar page's date, start and end date ranges and label range, and reuses
 * instances through a static pool. obtain takes a pooled object or creates one, while recycle
 * clears the fields and puts the object back into the pool.
 */
package calendar.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Date data of a calendar page, recycled through a pool.
 */
public class CalendarData {

  public static final int ROWS_PER_MONTH = 6;
  public static final int DAYS_PER_WEEK = 7;
  public static final int MAX_DAYS = 31;

  public static final String TODAY_LABEL = "今天";

  private Range<Date> rangeStart;
  private Range<Date> rangeEnd;
  private Range<String> rangeLabels;

  private Date date;

  private static final List<CalendarData> POOL = new ArrayList<>();

  private CalendarData() {
  }

  public static CalendarData obtain(Range<Date> rangeStart, Range<Date> rangeEnd) {
    CalendarData data;
    if (POOL.size() == 0) {
      data = new CalendarData();
    } else {
      // Takes the oldest recycled instance, whose fields recycle has nulled; obtain sets only the
      // two date ranges, so the date and the labels stay null until their setters run.
      data = POOL.remove(0);
    }

    data.rangeStart = rangeStart;
    data.rangeEnd = rangeEnd;
    return data;
  }

  public CalendarData setDate(Date date) {
    this.date = date;
    return this;
  }

  public Date getDate() {
    return date;
  }

  public void recycle() {
    // The contains check keeps one object from entering the pool twice, which would let two later
    // obtain calls hand out the same instance.
    if (!POOL.contains(this)) {
      date = null;
      rangeStart = null;
      rangeEnd = null;
      rangeLabels = null;
      POOL.add(this);
    }
  }

  public Range<Date> getRangeEnd() {
    return rangeEnd;
  }

  public CalendarData setRangeEnd(Range<Date> rangeEnd) {
    this.rangeEnd = rangeEnd;
    return this;
  }

  public Range<String> getRangeLabels() {
    return rangeLabels;
  }

  public CalendarData setRangeLabels(Range<String> rangeLabels) {
    this.rangeLabels = rangeLabels;
    return this;
  }

  public Range<Date> getRangeStart() {
    return rangeStart;
  }

  public CalendarData setRangeStart(Range<Date> rangeStart) {
    this.rangeStart = rangeStart;
    return this;
  }
}
