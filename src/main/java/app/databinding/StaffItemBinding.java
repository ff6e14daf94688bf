/*
 * Binds a staff list item. It holds the avatar, three icons (status, edit and delete) and the name
 * and phone texts, together with a Staff value in mStaff. Subclasses implement setStaff to store
 * the value and schedule a rebind, and getStaff simply returns mStaff. Static factories either
 * inflate the item layout or bind to an existing view. The non-deprecated factories supply
 * DataBindingUtil's default component before reaching the shared helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Staff;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class StaffItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @Bindable
  public Staff mStaff;

  /**
   * The base constructor receives the component, root and observed field count, and each view
   * argument goes into its final field.
   */
  public StaffItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ImageView statusIcon, ImageView editIcon, ImageView deleteIcon,
      TextView nameText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.statusIcon = statusIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  /**
   * Implementations store the staff in mStaff and arrange for views to be refreshed on the next
   * binding pass.
   */
  public abstract void setStaff(@Nullable Staff staff);

  @Nullable
  public Staff getStaff() {
    // Returns whatever setStaff last stored, or null before the first call.
    return mStaff;
  }

  @NonNull
  public static StaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout by id, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<StaffItemBinding>inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must add the returned root, for example from a list adapter.
    return ViewDataBinding.<StaffItemBinding>inflateInternal(inflater, R.layout.item_staff, null, false, component);
  }

  public static StaffItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper finds or creates the binding tied to this layout id on the view, and the
    // result is cast to this type.
    return (StaffItemBinding)bind(component, view, R.layout.item_staff);
  }
}
