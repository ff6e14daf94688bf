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

/**
 * Abstract binding for layout_goods_spec_repo_dialog that carries a Spec. A subclass implements
 * setSpec.
 */
public abstract class GoodsSpecRepoDialogBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView extraText;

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

  /**
   * Holds the last Spec set. It is null until then, and getSpec reads it directly.
   */
  @Bindable
  public Spec spec;

  /**
   * A subclass must pass the views in exactly this order. Nine TextViews, five dividers, two
   * EditTexts and two Spaces share types, so a swapped pair still compiles but binds the wrong
   * view.
   */
  public GoodsSpecRepoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ConstraintLayout contentLayout, View firstDivider, EditText nameEdit,
      EditText priceEdit, Space leftSpace, Space rightSpace, SwitchButton switchButton,
      TextView subtitleText, TextView tagText, TextView titleText, TextView unitText,
      TextView valueText, TextView actionText, TextView extraText, TextView hintText,
      TextView labelText, View secondDivider, View thirdDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.firstDivider = firstDivider;
    this.nameEdit = nameEdit;
    this.priceEdit = priceEdit;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.switchButton = switchButton;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.extraText = extraText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.topDivider = topDivider;
  }

  /**
   * getSpec reads the spec field, so it shows only what the implementation stores there.
   */
  public abstract void setSpec(@Nullable Spec spec);

  @Nullable
  public Spec getSpec() {
    return spec;
  }

  @Deprecated
  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<GoodsSpecRepoDialogBinding>inflateInternal(inflater, R.layout.layout_goods_spec_repo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload never attaches, so the caller adds the root to a parent.
    return ViewDataBinding.<GoodsSpecRepoDialogBinding>inflateInternal(inflater, R.layout.layout_goods_spec_repo_dialog, null, false, component);
  }

  public static GoodsSpecRepoDialogBinding bind(@NonNull View root) {
    // Uses the default binding component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsSpecRepoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsSpecRepoDialogBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast relies on root being the top view of layout_goods_spec_repo_dialog.
    return (GoodsSpecRepoDialogBinding)bind(component, root, R.layout.layout_goods_spec_repo_dialog);
  }
}
