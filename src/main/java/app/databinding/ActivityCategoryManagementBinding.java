/*
 * Typed view holder for the category-management screen. It exposes a RecyclerView, two text views,
 * two dividers and a ConstraintLayout Group as final fields, and declares no bindable variables.
 * Instances come from the static inflate overloads, which all end in inflateInternal with
 * R.layout.activity_category_management, or from bind on a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

public abstract class ActivityCategoryManagementBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Widget references are stored unchanged after the base constructor registers the component, the
   * root view and the observed-field count.
   */
  public ActivityCategoryManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupBottom, RecyclerView rvContent, TextView titleText,
      TextView nameText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBottom = groupBottom;
    this.rvContent = rvContent;
    this.titleText = titleText;
    this.nameText = nameText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static ActivityCategoryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_category_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_category_management, null, false, component);
  }

  public static ActivityCategoryManagementBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_category_management.
    return (ActivityCategoryManagementBinding)bind(component, view, R.layout.activity_category_management);
  }
}
