/*
 * Wraps the item_grouping_buy_order layout, whose root is a ConstraintLayout. It exposes a rounded
 * cover image, a progress bar, a Chronometer from the app's own widget package and nine text
 * views. Both inflate overloads inflate the layout without attaching it, add it to the parent when
 * asked, and pass the root to bind. bind finds all twelve children by id in a fixed order and
 * builds the binding only if every one exists; otherwise it throws with the name of the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.Chronometer;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupingBuyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEstimatedIncome;

  @NonNull
  public final TextView tvEstimatedIncome1;

  /**
   * This field's type is the app's own Chronometer class, so the view with id tv_left_time must be
   * declared with that class for the binding to work.
   */
  @NonNull
  public final Chronometer tvLeftTime;

  @NonNull
  public final TextView tvMinGroupCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so bind is the only caller, and it passes views it has already confirmed are present.
   */
  private ItemGroupingBuyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ProgressBar progress, @NonNull TextView tvCount,
      @NonNull TextView tvEndTime, @NonNull TextView tvEstimatedIncome,
      @NonNull TextView tvEstimatedIncome1, @NonNull Chronometer tvLeftTime,
      @NonNull TextView tvMinGroupCount, @NonNull TextView tvName,
      @NonNull TextView tvProgressStatus, @NonNull TextView tvStartTime,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progress = progress;
    this.tvCount = tvCount;
    this.tvEndTime = tvEndTime;
    this.tvEstimatedIncome = tvEstimatedIncome;
    this.tvEstimatedIncome1 = tvEstimatedIncome1;
    this.tvLeftTime = tvLeftTime;
    this.tvMinGroupCount = tvMinGroupCount;
    this.tvName = tvName;
    this.tvProgressStatus = tvProgressStatus;
    this.tvStartTime = tvStartTime;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupingBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupingBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view while still letting a given parent
    // shape its layout params. Attachment is done explicitly below, and that step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grouping_buy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupingBuyOrderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // The labelled block gives each lookup a single exit for failure. For example, if tv_count is
    // absent, the block is left right after that lookup, id equals R.id.tv_count, and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The progress bar is matched by type only through the assignment, so a view with this id of
      // another class would fail with a ClassCastException rather than a null result.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_estimated_income;
      TextView tvEstimatedIncome = rootView.findViewById(id);
      if (tvEstimatedIncome == null) {
        break missingId;
      }

      id = R.id.tv_estimated_income1;
      TextView tvEstimatedIncome1 = rootView.findViewById(id);
      if (tvEstimatedIncome1 == null) {
        break missingId;
      }

      // findViewById is generic here; if the view with this id is not the app's Chronometer, the
      // assignment throws a ClassCastException instead of taking the missing-view path.
      id = R.id.tv_left_time;
      Chronometer tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_min_group_count;
      TextView tvMinGroupCount = rootView.findViewById(id);
      if (tvMinGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_status;
      TextView tvProgressStatus = rootView.findViewById(id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The order of the constructor arguments matches the field order in the constructor. The
      // root cast assumes the layout's top element is a ConstraintLayout.
      return new ItemGroupingBuyOrderBinding((ConstraintLayout) rootView, ivCover, progress,
          tvCount, tvEndTime, tvEstimatedIncome, tvEstimatedIncome1, tvLeftTime, tvMinGroupCount,
          tvName, tvProgressStatus, tvStartTime, tvUnitPrice);
    }
    // This runs only when the block was left early, so id always refers to a view that was looked
    // up and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
