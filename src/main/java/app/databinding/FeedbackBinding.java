/*
 * Holds typed references to the views of activity_feedback: an edit field, a GridPicView, three
 * radio buttons with their group, a count text and a submit view. It also offers inflate and bind
 * entry points for that layout. Each convenience overload fills in DataBindingUtil's default
 * component and forwards to a form that calls ViewDataBinding with the layout id and casts the
 * result to this type. The fields are assigned once in the constructor and never change.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.GridPicView;
import com.lambda.widget.LimitEditText;
import com.lambda.widget.StateTextView;

public abstract class FeedbackBinding extends ViewDataBinding {

  @NonNull
  public final LimitEditText etFeedback;

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final RadioButton rbFunctionException;

  @NonNull
  public final RadioButton rbOtherProblem;

  @NonNull
  public final RadioButton rbProductAdvice;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final StateTextView submitText;
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LimitEditText etFeedback, GridPicView gpv, RadioButton rbFunctionException,
      RadioButton rbOtherProblem, RadioButton rbProductAdvice, RadioGroup radioGroup, TextView tvPicCount,
      StateTextView submitText) {
    // The base class sizes its tracking of observed fields from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.gpv = gpv;
    this.rbFunctionException = rbFunctionException;
    this.rbOtherProblem = rbOtherProblem;
    this.rbProductAdvice = rbProductAdvice;
    this.radioGroup = radioGroup;
    this.tvPicCount = tvPicCount;
    this.submitText = submitText;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return FeedbackBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FeedbackBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout resolves to a binding of another type.
    return (FeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static FeedbackBinding bind(@NonNull View view) {
    return FeedbackBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that are already inflated instead of creating new ones; the layout id tells the
    // library which binding to build for view.
    return (FeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
