/*
 * Holds direct references to the six child views of the item_choose_bank_card layout, so a list
 * row can fill in logo, bank name, card type, tail number and selection mark without repeated
 * lookups. Both inflate overloads end in bind, as can a caller that already has an inflated view;
 * bind looks up each view by id and stops at the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout mRoot;

  @NonNull
  public final Space anchorSpace;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvTailNum;

  private ItemBankCardBinding(@NonNull RelativeLayout root, @NonNull Space anchorSpace,
      @NonNull ImageView ivBankLogo, @NonNull ImageView ivSelected,
      @NonNull TextView tvBankName, @NonNull TextView tvCardType,
      @NonNull TextView tvTailNum) {
    this.mRoot = root;
    this.anchorSpace = anchorSpace;
    this.ivBankLogo = ivBankLogo;
    this.ivSelected = ivSelected;
    this.tvBankName = tvBankName;
    this.tvCardType = tvCardType;
    this.tvTailNum = tvTailNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return mRoot;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_choose_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of this labelled block leaves
    // id naming the first missing view; if anchor and iv_bank_logo resolve but iv_selected does
    // not, the exception names iv_selected.
    missingId: {
      id = R.id.anchor;
      Space anchorSpace = rootView.findViewById(R.id.anchor);
      if (anchorSpace == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      ImageView ivBankLogo = rootView.findViewById(R.id.iv_bank_logo);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(R.id.tv_card_type);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_tail_num;
      TextView tvTailNum = rootView.findViewById(R.id.tv_tail_num);
      if (tvTailNum == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemBankCardBinding((RelativeLayout) rootView, anchorSpace, ivBankLogo,
          ivSelected, tvBankName, tvCardType, tvTailNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
