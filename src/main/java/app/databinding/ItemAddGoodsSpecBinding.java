/*
 * Wraps the item_add_goods_spec layout and exposes nineteen child views plus its ConstraintLayout
 * root. The children are two linear rows, two relative rows, a set of text views and three plain
 * views. Instances come only from bind, which both inflate overloads call after inflating. bind
 * checks every id in a fixed order before it calls the private constructor, so a returned binding
 * never holds a null view. When a view is missing, bind throws a NullPointerException whose
 * message gives the resource name of the first id that could not be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class ItemAddGoodsSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so each one keeps pointing at the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout llRepo;

  @NonNull
  public final LinearLayout llSpecName;

  @NonNull
  public final RelativeLayout rlPackingPrice;

  @NonNull
  public final RelativeLayout rlSalePrice;

  /**
   * tv1 is looked up by the id tv_1, while tv10, tv11, tv12, tv2 and tv3 use ids without an
   * underscore.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPackingPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRepo;

  @NonNull
  public final View vName;

  @NonNull
  public final View vPrice;

  @NonNull
  public final View vRepo;

  /**
   * The argument order here must match the call at the end of bind. Several parameters share the
   * type TextView, so swapping two of them would still compile but would bind the wrong views.
   */
  private ItemAddGoodsSpecBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRepo,
      @NonNull LinearLayout llSpecName, @NonNull RelativeLayout rlPackingPrice,
      @NonNull RelativeLayout rlSalePrice, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPackingPrice, @NonNull TextView tvPrice, @NonNull TextView tvRepo,
      @NonNull View vName, @NonNull View vPrice, @NonNull View vRepo) {
    this.rootView = rootView;
    this.llRepo = llRepo;
    this.llSpecName = llSpecName;
    this.rlPackingPrice = rlPackingPrice;
    this.rlSalePrice = rlSalePrice;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPackingPrice = tvPackingPrice;
    this.tvPrice = tvPrice;
    this.tvRepo = tvRepo;
    this.vName = vName;
    this.vPrice = vPrice;
    this.vRepo = vRepo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attaching, when asked for, happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddGoodsSpecBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order of the field names sorted as strings, which is why tv10 to tv12
    // come before tv2. A failed lookup breaks out at once, leaving id set to the view that is
    // missing.
    missingId: {
      id = R.id.ll_repo;
      LinearLayout llRepo = rootView.findViewById(id);
      if (llRepo == null) {
        break missingId;
      }

      id = R.id.ll_spec_name;
      LinearLayout llSpecName = rootView.findViewById(id);
      if (llSpecName == null) {
        break missingId;
      }

      id = R.id.rl_packing_price;
      RelativeLayout rlPackingPrice = rootView.findViewById(id);
      if (rlPackingPrice == null) {
        break missingId;
      }

      id = R.id.rl_sale_price;
      RelativeLayout rlSalePrice = rootView.findViewById(id);
      if (rlSalePrice == null) {
        break missingId;
      }

      // This is the same tv_1 id that other layouts in this package also use; findViewById
      // searches only under this root, so the ids do not collide.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_packing_price;
      TextView tvPackingPrice = rootView.findViewById(id);
      if (tvPackingPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_repo;
      TextView tvRepo = rootView.findViewById(id);
      if (tvRepo == null) {
        break missingId;
      }

      id = R.id.v_name;
      View vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_price;
      View vPrice = rootView.findViewById(id);
      if (vPrice == null) {
        break missingId;
      }

      id = R.id.v_repo;
      View vRepo = rootView.findViewById(id);
      if (vRepo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen lookups succeed. A layout
      // with a different root type throws a ClassCastException here instead of the missing-view
      // exception.
      return new ItemAddGoodsSpecBinding((ConstraintLayout) rootView, llRepo, llSpecName,
          rlPackingPrice, rlSalePrice, tv1, tv10, tv11, tv12, tv2, tv3, tvDelete, tvName,
          tvNameTitle, tvPackingPrice, tvPrice, tvRepo, vName, vPrice, vRepo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing tv_delete shows up under that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
