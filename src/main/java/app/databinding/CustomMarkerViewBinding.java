/*
 * Holds typed references to the views of the custom marker layout: a root ConstraintLayout with
 * two rounded images and three text views for a date and for today's and yesterday's values.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and returns the holder only when all five lookups succeed. If a child is missing, bind
 * throws a NullPointerException that names the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView ivToday;

  @NonNull
  public final RoundedImageView ivYesterday;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTodayValue;

  @NonNull
  public final TextView tvYesterdayValue;

  private CustomMarkerViewBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView ivToday,
      @NonNull RoundedImageView ivYesterday, @NonNull TextView tvDate,
      @NonNull TextView tvTodayValue, @NonNull TextView tvYesterdayValue) {
    this.root = root;
    this.ivToday = ivToday;
    this.ivYesterday = ivYesterday;
    this.tvDate = tvDate;
    this.tvTodayValue = tvTodayValue;
    this.tvYesterdayValue = tvYesterdayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. Passing
    // attachToParent as true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break.
    missingId: {
      id = R.id.iv_today;
      RoundedImageView ivToday = rootView.findViewById(id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_yesterday;
      RoundedImageView ivYesterday = rootView.findViewById(id);
      if (ivYesterday == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_today_value;
      TextView tvTodayValue = rootView.findViewById(id);
      if (tvTodayValue == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_value;
      TextView tvYesterdayValue = rootView.findViewById(id);
      if (tvYesterdayValue == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a view tree with a different root type throws
      // ClassCastException.
      return new CustomMarkerViewBinding((ConstraintLayout) rootView, ivToday, ivYesterday, tvDate,
          tvTodayValue, tvYesterdayValue);
    }
    // Example: if tv_date is absent, the two image lookups pass, id still holds R.id.tv_date, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
