/*
 * Typed holder for the many views of the layout_goods_spec_repo_dialog layout and one bindable
 * Spec, built on ViewDataBinding. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree through the base
 * bind. All of these pass the layout_goods_spec_repo_dialog id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). Changing the Spec goes through setSpec,
 * which a concrete subclass implements; getSpec just returns the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Spec;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class GoodsSpecRepoDialogBinding extends ViewDataBinding {
  @NonNull
  public final View autoSupplyRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final EditText etLeftRepo;

  @NonNull
  public final EditText etMaxRepo;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final SwitchButton switchAutoSupply;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView clearLeftButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView fillMaxButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View topDivider;

  @Bindable
  public Spec mSpec;

  /**
   * A subclass supplies the views in this exact order. Many arguments share a type (eight
   * TextViews, five Views, two EditTexts, two Spaces), so swapping two of them still compiles but
   * binds the wrong view to a field.
   */
  public GoodsSpecRepoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View autoSupplyRow, ConstraintLayout rootLayout, View firstDivider, EditText etLeftRepo,
      EditText etMaxRepo, Space leftSpace, Space rightSpace, SwitchButton switchAutoSupply,
      TextView subtitleText, TextView tagText, TextView titleText, TextView closeButton,
      TextView clearLeftButton, TextView confirmButton, TextView fillMaxButton, TextView hintText,
      TextView labelText, View secondDivider, View thirdDivider, View topDivider) {
    // The component, root and local field count go to the base first. Each field below is final
    // and fixed from then on.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSupplyRow = autoSupplyRow;
    this.rootLayout = rootLayout;
    this.firstDivider = firstDivider;
    this.etLeftRepo = etLeftRepo;
    this.etMaxRepo = etMaxRepo;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.switchAutoSupply = switchAutoSupply;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.clearLeftButton = clearLeftButton;
    this.confirmButton = confirmButton;
    this.fillMaxButton = fillMaxButton;
    this.hintText = hintText;
    this.labelText = labelText;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.topDivider = topDivider;
  }

  public abstract void setSpec(@Nullable Spec spec);

  @Nullable
  public Spec getSpec() {
    return mSpec;
  }

  @Deprecated
  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed through unchanged, so the dialog's root is
    // added to root only when the flag is true.
    return ViewDataBinding.<GoodsSpecRepoDialogBinding>inflateInternal(inflater, R.layout.layout_goods_spec_repo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the root's own layout params from the XML are not applied, so
    // the caller must attach the view.
    return ViewDataBinding.<GoodsSpecRepoDialogBinding>inflateInternal(inflater, R.layout.layout_goods_spec_repo_dialog, null, false, component);
  }

  public static GoodsSpecRepoDialogBinding bind(@NonNull View root) {
    // Binds an existing tree with the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsSpecRepoDialogBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast is valid only for a tree inflated from layout_goods_spec_repo_dialog, whose id is
    // what the base bind receives.
    return (GoodsSpecRepoDialogBinding)bind(component, root, R.layout.layout_goods_spec_repo_dialog);
  }
}
