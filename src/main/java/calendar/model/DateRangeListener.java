package calendar.model;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Range selection listener.
 */
public interface DateRangeListener {

  /**
   * @param startDate start date
   * @param endDate   end date
   */
  void onDateRangeSelected(@NonNull Date startDate, @NonNull Date endDate);

  /**
   * @param startDate the selected start date
   */
  void onStartDateSelected(@NonNull Date startDate);

  /**
   * @param endDate the selected end date
   */
  void onEndDateSelected(@NonNull Date endDate);
}
