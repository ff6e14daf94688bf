/*
 * Looks up the views of fragment_stock_list by id once and keeps them in final fields. Unlike the
 * data binding classes, it has no variables and no rebind cycle. inflate creates the view tree and
 * then runs bind on it, and bind checks each required id in a fixed order, failing on the first
 * one it cannot find. getRoot returns the ConstraintLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;

public final class StockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final TextView goodsCountText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View topView;

  private StockListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayoutEx swipe,
      @NonNull TextView goodsCountText, @NonNull TextView goodsNameText,
      @NonNull TextView unitPriceText, @NonNull View dividerView, @NonNull View topView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.swipe = swipe;
    this.goodsCountText = goodsCountText;
    this.goodsNameText = goodsNameText;
    this.unitPriceText = unitPriceText;
    this.dividerView = dividerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the call returns the layout's own root rather than the
    // parent. A given parent still supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_stock_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListBinding bind(@NonNull View rootView) {
        int id;
    // Each id is stored just before its lookup, so a break leaves id naming the view that was
    // missing. The labeled block is left only through the return or a break.
    missingId: {
            id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
            }
            id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
            }
            id = R.id.swipe;
      SwipeRefreshLayoutEx swipe = rootView.findViewById(R.id.swipe);
      if (swipe == null) {
        break missingId;
            }
            id = R.id.tv_goods_count;
      TextView goodsCountText = rootView.findViewById(R.id.tv_goods_count);
      if (goodsCountText == null) {
        break missingId;
            }
            id = R.id.tv_goods_name;
      TextView goodsNameText = rootView.findViewById(R.id.tv_goods_name);
      if (goodsNameText == null) {
        break missingId;
            }
            id = R.id.tv_unit_price;
      TextView unitPriceText = rootView.findViewById(R.id.tv_unit_price);
      if (unitPriceText == null) {
        break missingId;
            }
            id = R.id.v_divider;
      View dividerView = rootView.findViewById(R.id.v_divider);
      if (dividerView == null) {
        break missingId;
            }
            id = R.id.v_top;
      View topView = rootView.findViewById(R.id.v_top);
      if (topView == null) {
        break missingId;
            }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new StockListBinding((ConstraintLayout) rootView, ivBack, rvContent, swipe,
          goodsCountText, goodsNameText, unitPriceText, dividerView, topView);
        }
    // Example: if iv_back, rv_content and swipe are found but tv_goods_count is not, id still
    // holds R.id.tv_goods_count here, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
