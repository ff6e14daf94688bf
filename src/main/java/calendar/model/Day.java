/*
 * Holds the display data of one calendar day cell (main and sub text, day index and three status
 * values) and reuses instances through a static pool with obtain and recycle. obtain starts the
 * status, mark status and cell status at the same value, and the setters can then change each one
 * on its own.
 */
package calendar.model;

import com.valsanor.calendar.annotation.DayStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of one day cell, recycled through a pool.
 */
public class Day {

  private String text;
  private String subText;
  @DayStatus
  private int status;
  @DayStatus
  private int markStatus;
  @DayStatus
  private int cellStatus;
  private int dayIndex;

  private static final List<Day> POOL = new ArrayList<>();

  private Day() {}

  public static Day obtain(@DayStatus int status, int dayIndex, String dayText) {
    Day instance;
    if (POOL.size() == 0) {
      instance = new Day();
    } else {
      instance = POOL.remove(0);
    }

    instance.status = status;
    instance.dayIndex = dayIndex;
    instance.markStatus = status;
    instance.cellStatus = status;
    instance.text = dayText;
    return instance;
  }

  public Day setStatus(@DayStatus int status) {
    this.status = status;
    return this;
  }

  @DayStatus
  public int getStatus() {
    return status;
  }

  public Day setText(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    // Returns an empty string instead of null, so callers can show the text directly.
    return text == null ? "" : text;
  }

  public Day setCellStatus(@DayStatus int cellStatus) {
    this.cellStatus = cellStatus;
    return this;
  }

  @DayStatus
  public int getCellStatus() {
    return cellStatus;
  }

  public Day setSubText(String subText) {
    this.subText = subText;
    return this;
  }

  public String getSubText() {
    return subText == null ? "" : subText;
  }

  public Day setDayIndex(int dayIndex) {
    this.dayIndex = dayIndex;
    return this;
  }

  public String getDayLabel() {
    // The day index is zero based, so index 4 gives the label "5"; indexes outside 0 to 31, such
    // as the -1 that recycle sets, give an empty label.
    return 0 <= dayIndex && dayIndex <= CalendarData.MAX_DAYS
        ? String.valueOf(dayIndex + 1) : "";
  }

  public Day setMarkStatus(@DayStatus int markStatus) {
    this.markStatus = markStatus;
    return this;
  }

  @DayStatus
  public int getMarkStatus() {
    return markStatus;
  }

  public int getDayIndex() {
    return dayIndex;
  }

  public void recycle() {
    // The contains check keeps a Day from entering the pool twice; the reset below leaves subText
    // as it was, and obtain does not set it either.
    if (!POOL.contains(this)) {
      status = 0;
      dayIndex = -1;
      markStatus = 0;
      cellStatus = 0;
      text = "";
      POOL.add(this);
    }
  }
}
