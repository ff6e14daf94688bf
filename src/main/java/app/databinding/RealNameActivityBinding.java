/*
 * Declares typed view fields and a bindable Store variable for the real-name screen layout: two
 * rounded images, two further ImageViews, name and id texts, a submit text and a spacer. Applying
 * a store to these views is left to the abstract setStore, and getStore returns whatever mStore
 * holds. Every inflate and bind overload funnels into the data binding runtime with
 * R.layout.activity_real_name, and the shorter ones supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RealNameActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelBack;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView licenseImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView ivDelFront;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView idText;

  @Bindable
  public Store mStore;

  /**
   * Stores views the runtime has already located, passing _localFieldCount on to ViewDataBinding
   * unchanged.
   */
  public RealNameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ImageView ivDelBack, ImageView ivDelFront,
      RoundedImageView licenseImage, Space spacer, TextView nameText, TextView idText,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.ivDelBack = ivDelBack;
    this.ivDelFront = ivDelFront;
    this.licenseImage = licenseImage;
    this.spacer = spacer;
    this.nameText = nameText;
    this.idText = idText;
    this.submitText = submitText;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded, so the runtime itself adds the root to parent when it is true.
    return ViewDataBinding.<RealNameActivityBinding>inflateInternal(inflater, R.layout.activity_real_name, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root is detached.
    return ViewDataBinding.<RealNameActivityBinding>inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
  }

  public static RealNameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealNameActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_real_name, because the runtime selects the concrete binding
    // by that layout id before this cast.
    return (RealNameActivityBinding)bind(component, view, R.layout.activity_real_name);
  }
}
