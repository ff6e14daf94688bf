/*
 * Binds the order settings layout by finding three InfoItem rows under a LinearLayout root and
 * keeping them as final fields. inflate never attaches during inflation; when asked, it adds the
 * root to the parent afterwards and then calls bind. bind either returns a binding with every row
 * present or throws, naming the first row it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.InfoItem;

public final class ActivityOrderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoItem autoOrderSetting;

  @NonNull
  public final InfoItem messageSetting;

  @NonNull
  public final InfoItem printSetting;

  /**
   * Private, so the only way to get an instance is through bind, after all three rows were found.
   */
  private ActivityOrderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull InfoItem autoOrderSetting, @NonNull InfoItem messageSetting,
      @NonNull InfoItem printSetting) {
    this.rootView = rootView;
    this.autoOrderSetting = autoOrderSetting;
    this.messageSetting = messageSetting;
    this.printSetting = printSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView below; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_auto_order_setting;
      InfoItem autoOrderSetting = rootView.findViewById(id);
      if (autoOrderSetting == null) {
        break missingId;
      }

      id = R.id.item_msg_setting;
      InfoItem messageSetting = rootView.findViewById(id);
      if (messageSetting == null) {
        break missingId;
      }

      id = R.id.item_print_setting;
      InfoItem printSetting = rootView.findViewById(id);
      if (printSetting == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root throws ClassCastException
      // here.
      return new ActivityOrderSettingsBinding((LinearLayout) rootView, autoOrderSetting,
          messageSetting, printSetting);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
