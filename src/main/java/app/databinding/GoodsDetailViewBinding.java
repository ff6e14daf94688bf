/*
 * Holds typed references to the views of layout_goods_detail_view with no bindable variables, so
 * callers fill those views directly. The static inflate and bind overloads all resolve to that one
 * layout id through ViewDataBinding. The shorter overloads add DataBindingUtil's default component
 * and delegate to the deprecated forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.GridPicView;

public abstract class GoodsDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final GridPicView gridPicView;

  /**
   * ConstraintLayout Groups: changing a Group's visibility changes all of its member views at
   * once.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupImages;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final View divider;

  /**
   * Parameters come in a different order from the fields; the two Groups and the four TextViews
   * can be swapped without a compile error, so keep each argument in its slot.
   */
  public GoodsDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridPicView gridPicView, Group groupImages, Group groupDetail, RecyclerView recyclerView,
      TextView tvName, TextView tvPrice, TextView tvDesc, TextView tvSpec, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridPicView = gridPicView;
    this.groupImages = groupImages;
    this.groupDetail = groupDetail;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvDesc = tvDesc;
    this.tvSpec = tvSpec;
    this.divider = divider;
  }

  @NonNull
  public static GoodsDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false returns it unattached.
    return ViewDataBinding.<GoodsDetailViewBinding>inflateInternal(inflater, R.layout.layout_goods_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsDetailViewBinding>inflateInternal(inflater, R.layout.layout_goods_detail_view, null, false, component);
  }

  public static GoodsDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding.bind result for this layout id to this binding type.
    return (GoodsDetailViewBinding)bind(component, view, R.layout.layout_goods_detail_view);
  }
}
