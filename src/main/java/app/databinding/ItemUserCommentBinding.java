/*
 * Holds the views of the item_user_comment layout together with one bindable UserComment. The
 * views are a picture grid, a MaterialRatingBar, two Space views, two RelativeLayouts and ten
 * TextViews. Instances come from the static inflate overloads, which inflate item_user_comment, or
 * from bind, which wraps an inflated root. Both fall back to DataBindingUtil's default component
 * when none is given. Setting the comment is abstract; getComment only returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.comment.UserComment;
import com.lambda.widget.GridPicView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ItemUserCommentBinding extends ViewDataBinding {
  @NonNull
  public final GridPicView gridPics;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final RelativeLayout layoutReply;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStore;

  @Bindable
  public UserComment mComment;

  /**
   * The ten TextViews are assigned by argument position, so their order must match the field list.
   * A swapped pair compiles but shows, for example, time where the nickname belongs.
   */
  public ItemUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridPicView gridPics, Space spaceTop, MaterialRatingBar ratingBar,
      RelativeLayout layoutReply, RelativeLayout layoutDetail, Space spaceBottom,
      TextView tvNickname, TextView tvTime, TextView tvContent, TextView tvReply,
      TextView tvLikes, TextView tvLevel, TextView tvStatus, TextView tvAmount, TextView tvSource,
      TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridPics = gridPics;
    this.spaceTop = spaceTop;
    this.ratingBar = ratingBar;
    this.layoutReply = layoutReply;
    this.layoutDetail = layoutDetail;
    this.spaceBottom = spaceBottom;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvLikes = tvLikes;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.tvAmount = tvAmount;
    this.tvSource = tvSource;
    this.tvStore = tvStore;
  }

  /**
   * Abstract, so how the comment is copied into the views is decided by the concrete binding.
   */
  public abstract void setComment(@Nullable UserComment comment);

  @Nullable
  public UserComment getComment() {
    // Returns the last comment stored in mComment, or null before any is set.
    return mComment;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root must be added to a container, such as a list row, by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; item_user_comment is fixed.
    return ViewDataBinding.<ItemUserCommentBinding>inflateInternal(inflater, R.layout.item_user_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserCommentBinding>inflateInternal(inflater, R.layout.item_user_comment, null, false, component);
  }

  public static ItemUserCommentBinding bind(@NonNull View view) {
    // Expects the root of an item_user_comment layout, because that layout id drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserCommentBinding)bind(component, view, R.layout.item_user_comment);
  }
}
