/*
 * Plain view binding for item_order_goods_statistics, without data-binding variables or rebinds.
 * bind looks up the views by id under a root and wraps them, while inflate creates the root and
 * then calls bind. The root must be a LinearLayout, and it is exposed both through getRoot and as
 * statsLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class OrderGoodsStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleCount;

  private OrderGoodsStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statsLayout, @NonNull TextView tvCommodityName,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleAmount, @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.statsLayout = statsLayout;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGoodsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGoodsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_goods_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodsStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found, and the exception reports it by resource name.
    missingId: {
      // The root itself serves as statsLayout; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout statsLayout = (LinearLayout) rootView;

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = rootView.findViewById(id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = rootView.findViewById(id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new OrderGoodsStatisticsBinding((LinearLayout) rootView, statsLayout, tvCommodityName,
          tvPrice, tvSaleAmount, tvSaleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
