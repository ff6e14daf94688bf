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

/**
 * This binding holds twenty-one views from fragment_overview and declares no bindable variables,
 * so it has no setters.
 */
public abstract class FragmentOverviewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * chartGroup hides those views together.
   */
  @NonNull
  public final Group chartGroup;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioFour;

  @NonNull
  public final RadioButton radioFive;

  @NonNull
  public final RadioButton radioSix;

  /**
   * timeRadioGroup and typeRadioGroup are separate groups. Checking a button in one does not
   * uncheck the buttons of the other.
   */
  @NonNull
  public final RadioGroup timeRadioGroup;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final SwipeRefreshLayoutEx swipeRefresh;

  @NonNull
  public final TextView statValue1;

  @NonNull
  public final TextView statValue2;

  @NonNull
  public final TextView statValue3;

  @NonNull
  public final TextView statValue4;

  @NonNull
  public final TextView statValue5;

  @NonNull
  public final TextView statValue6;

  @NonNull
  public final TextView statValue7;

  @NonNull
  public final TextView statValue8;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The views are assigned by position. Six RadioButtons, eight TextViews and two Views share
   * types, so a swapped argument compiles but puts the wrong view in a field such as statValue3 or
   * radioFour.
   */
  public FragmentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group chartGroup, LineChart lineChart, RadioButton radioOne, RadioButton radioTwo,
      RadioButton radioThree, RadioButton radioFour, RadioButton radioFive, RadioButton radioSix,
      RadioGroup timeRadioGroup, RadioGroup typeRadioGroup, SwipeRefreshLayoutEx swipeRefresh,
      TextView statValue1, TextView statValue2, TextView statValue3, TextView statValue4,
      TextView statValue5, TextView statValue6, TextView statValue7, TextView statValue8,
      View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartGroup = chartGroup;
    this.lineChart = lineChart;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.timeRadioGroup = timeRadioGroup;
    this.typeRadioGroup = typeRadioGroup;
    this.swipeRefresh = swipeRefresh;
    this.statValue1 = statValue1;
    this.statValue2 = statValue2;
    this.statValue3 = statValue3;
    this.statValue4 = statValue4;
    this.statValue5 = statValue5;
    this.statValue6 = statValue6;
    this.statValue7 = statValue7;
    this.statValue8 = statValue8;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with fragment_overview as the layout id.
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, null, false, component);
  }

  /**
   * This uses the default binding component. The view must be the root of a fragment_overview
   * layout, or the cast below fails.
   */
  public static FragmentOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOverviewBinding)bind(component, view, R.layout.fragment_overview);
  }
}
