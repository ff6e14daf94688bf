/*
 * Declares the data-binding class for the fragment_mine layout: public final references to its
 * views, a bindable Store, and static factories that inflate or bind that layout. The class is
 * abstract. A subclass supplies setStore and passes the views to the constructor in its parameter
 * order. Factories without a component argument resolve DataBindingUtil's default component, and
 * every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for fragment_mine.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.lambda.widget.InfoItem;
import com.lambda.widget.SettingItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MineFragmentBinding extends ViewDataBinding {

  /**
   * Marked bindable so changes can be announced by property id; getStore only reads it, and
   * setStore is left to the subclass.
   */
  @Bindable
  public Store mStore;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupLocal;

  @NonNull
  public final Group groupShopSettings;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InfoItem nameItem;

  @NonNull
  public final InfoItem itemCheckUpdate;

  @NonNull
  public final InfoItem addressItem;

  @NonNull
  public final SettingItem settingItem;

  @NonNull
  public final InfoItem bankItem;

  @NonNull
  public final InfoItem couponItem;

  @NonNull
  public final InfoItem itemMyBankCard;

  @NonNull
  public final InfoItem walletItem;

  @NonNull
  public final InfoItem inviteItem;

  @NonNull
  public final InfoItem itemShopSetting;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final View background;

  /**
   * Views arrive in a fixed parameter order from the subclass. Many share a type (fourteen of them
   * are InfoItem or SettingItem), so swapping two would still compile but store the wrong view.
   */
  public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group groupLocal, Group groupShopSettings, Guideline guideline, InfoItem nameItem,
      InfoItem itemCheckUpdate, InfoItem addressItem, SettingItem settingItem, InfoItem bankItem,
      InfoItem couponItem, InfoItem itemMyBankCard, InfoItem walletItem, InfoItem inviteItem,
      InfoItem itemShopSetting, ImageView avatarImage, RoundedImageView avatar, ImageView ivQrcode,
      View dividerTop, View dividerBottom, SwipeRefreshLayoutEx swipe, TextView nicknameText,
      TextView phoneText, TextView balanceText, TextView couponText, TextView orderText,
      TextView inviteText, View background) {
    // _localFieldCount is passed unchanged to the base class, which uses it to size its tracking
    // of observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.groupLocal = groupLocal;
    this.groupShopSettings = groupShopSettings;
    this.guideline = guideline;
    this.nameItem = nameItem;
    this.itemCheckUpdate = itemCheckUpdate;
    this.addressItem = addressItem;
    this.settingItem = settingItem;
    this.bankItem = bankItem;
    this.couponItem = couponItem;
    this.itemMyBankCard = itemMyBankCard;
    this.walletItem = walletItem;
    this.inviteItem = inviteItem;
    this.itemShopSetting = itemShopSetting;
    this.avatarImage = avatarImage;
    this.avatar = avatar;
    this.ivQrcode = ivQrcode;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.swipe = swipe;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
    this.balanceText = balanceText;
    this.couponText = couponText;
    this.orderText = orderText;
    this.inviteText = inviteText;
    this.background = background;
  }

  @Nullable
  public Store getStore() {
    return mStore;
  }

  /**
   * Left to the subclass; this class keeps only the field and its getter.
   */
  public abstract void setStore(@Nullable Store store);

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine under root, attaching only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned binding's root has no parent.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from fragment_mine, whose layout id is passed so the base class
    // can create the matching binding.
    return (MineFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}
