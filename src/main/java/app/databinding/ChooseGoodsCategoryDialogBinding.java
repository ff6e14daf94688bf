/*
 * Exposes the views of a dialog layout as final fields of an abstract data-binding class: a
 * content container, a list, a title, and cancel and confirm text views. Callers get an instance
 * in one of two ways: by inflating the layout through an inflate overload, or by wrapping an
 * already inflated view with bind. Both routes end in ViewDataBinding, which chooses the concrete
 * subclass by layout id and fills the fields through the constructor. Overloads without a
 * component argument forward to the ones that take it, passing DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

public abstract class ChooseGoodsCategoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Receives views the data-binding library has already located and only stores them;
   * _localFieldCount goes up unchanged and tells the base class how many observable fields it
   * tracks.
   */
  public ChooseGoodsCategoryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentView, RecyclerView rvCategory, TextView titleView,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.rvCategory = rvCategory;
    this.titleView = titleView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ChooseGoodsCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseGoodsCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view stays detached, so the caller
    // must add it to its own container, such as a dialog.
    return ViewDataBinding.<ChooseGoodsCategoryDialogBinding>inflateInternal(inflater, R.layout.layout_choose_goods_category_dialog, null, false, component);
  }

  @NonNull
  public static ChooseGoodsCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseGoodsCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseGoodsCategoryDialogBinding>inflateInternal(inflater, R.layout.layout_choose_goods_category_dialog, root, attachToRoot, component);
  }

  public static ChooseGoodsCategoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseGoodsCategoryDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was created from layout_choose_goods_category_dialog, because the
    // library picks the binding class by that layout id.
    return (ChooseGoodsCategoryDialogBinding)bind(component, view, R.layout.layout_choose_goods_category_dialog);
  }
}
