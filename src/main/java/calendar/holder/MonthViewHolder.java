/*
 * RecyclerView holder whose item view is cast to MonthView in the constructor, so any other view
 * type throws ClassCastException there.
 */
package calendar.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.calendar.view.MonthView;

public class MonthViewHolder extends RecyclerView.ViewHolder {

  private final MonthView monthView;

  public MonthViewHolder(View itemView) {
    super(itemView);
    monthView = (MonthView) itemView;
  }

  public MonthView getMonthView() {
    return monthView;
  }
}
