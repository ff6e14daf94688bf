/*
 * Gives typed access to the views of an overview fragment layout: a line chart, two RadioGroups
 * with six RadioButtons, statistic and date TextViews, two dividers, a date Group and a
 * SwipeRefreshLayoutEx. It declares no bindable variables, so there is nothing to set; callers
 * only read the final fields. Instances come from inflating R.layout.fragment_overview or from
 * bind on a view that is already inflated, and each path ends in ViewDataBinding with that layout
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.github.mikephil.charting.charts.LineChart;

public abstract class FragmentOverviewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * groupDate hides those views together.
   */
  @NonNull
  public final Group groupDate;

  /**
   * Chart view from the charting library; this binding only hands it over.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton rbOrderCount;

  @NonNull
  public final RadioButton rbTurnover;

  @NonNull
  public final RadioButton radioSix;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked, so the time choices on one
   * group and the type choices on the other are separate selections.
   */
  @NonNull
  public final RadioGroup timeRadioGroup;

  /**
   * The names rbOrderCount and rbTurnover suggest the buttons of this group; the fields do not
   * link them to a group.
   */
  @NonNull
  public final RadioGroup typeRadioGroup;

  /**
   * The pull-to-refresh container of the fragment.
   */
  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final TextView statValue1;

  @NonNull
  public final TextView statValue2;

  /**
   * tvStartTime and tvEndTime are set from separate arguments in the constructor; their order
   * there is end time first.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView statValue6;

  @NonNull
  public final TextView statValue7;

  @NonNull
  public final TextView tvTurnover;

  /**
   * Plain View fields, typed only as View, so nothing more specific can be done with them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The views are assigned by position. Six RadioButtons, eight TextViews and two Views share
   * types, so a swapped argument compiles but puts the wrong view in a field such as tvEndTime or
   * rbOrderCount.
   */
  public FragmentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupDate, LineChart lineChart, RadioButton radioOne, RadioButton radioTwo,
      RadioButton radioThree, RadioButton rbOrderCount, RadioButton rbTurnover, RadioButton radioSix,
      RadioGroup timeRadioGroup, RadioGroup typeRadioGroup, SwipeRefreshLayoutEx swipe,
      TextView statValue1, TextView statValue2, TextView tvEndTime, TextView tvOrderCount,
      TextView tvStartTime, TextView statValue6, TextView statValue7, TextView tvTurnover,
      View divider1, View divider2) {
    // Stores the twenty views in field order after the base constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDate = groupDate;
    this.lineChart = lineChart;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.rbOrderCount = rbOrderCount;
    this.rbTurnover = rbTurnover;
    this.radioSix = radioSix;
    this.timeRadioGroup = timeRadioGroup;
    this.typeRadioGroup = typeRadioGroup;
    this.swipe = swipe;
    this.statValue1 = statValue1;
    this.statValue2 = statValue2;
    this.tvEndTime = tvEndTime;
    this.tvOrderCount = tvOrderCount;
    this.tvStartTime = tvStartTime;
    this.statValue6 = statValue6;
    this.statValue7 = statValue7;
    this.tvTurnover = tvTurnover;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, which inflates with
    // no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_overview and returns the binding built for it.
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, null, false, component);
  }

  public static FragmentOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_overview.
    return (FragmentOverviewBinding)bind(component, view, R.layout.fragment_overview);
  }
}
