/*
 * Declares typed view fields for the location screen layout: a search input and clear button, a
 * back button and confirm text, a map container and map view, and an address result list inside a
 * result container. All four inflate overloads and both bind overloads end in the data binding
 * runtime with R.layout.activity_location, and the runtime builds the concrete subclass. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.AddressResultListView;

public abstract class LocationActivityBinding extends ViewDataBinding {
  @NonNull
  public final AddressResultListView addressList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout resultContainer;

  /**
   * Receives views the runtime has already located and stores them, passing _localFieldCount
   * unchanged to ViewDataBinding as the number of observed local fields.
   */
  public LocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressResultListView addressList, FrameLayout mapContainer, EditText searchInput,
      ImageView clearButton, ImageView backButton, LinearLayout resultContainer, MapView mapView,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.mapContainer = mapContainer;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.resultContainer = resultContainer;
    this.mapView = mapView;
    this.confirmText = confirmText;
  }

  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded, so the runtime itself adds the root to parent when it is true.
    return ViewDataBinding.<LocationActivityBinding>inflateInternal(inflater, R.layout.activity_location, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the returned root detached, so the caller must place
    // getRoot() itself.
    return ViewDataBinding.<LocationActivityBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static LocationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_location, because the runtime picks the
    // binding class by that layout id.
    return (LocationActivityBinding)bind(component, view, R.layout.activity_location);
  }
}
