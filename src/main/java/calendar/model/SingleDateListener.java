package calendar.model;

import java.util.Date;

/**
 * Date selection listener.
 */
public interface SingleDateListener {

  /**
   * @param date the selected date
   */
  void onDateSelected(Date date);

  /**
   * @param date the deselected date
   */
  void onDateDeselected(Date date);
}
