/*
 * Holds final references to the views of the customer comment layout, such as spinners, a rating
 * bar, score and count texts and a refreshable comment list, and offers static factories that
 * either inflate that layout or bind a view that is already inflated. Every factory passes
 * R.layout.activity_customer_comment to ViewDataBinding.bind or inflateInternal, which creates the
 * concrete subclass and passes the found views to the constructor. Callers then reach the views
 * through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.google.android.material.appbar.AppBarLayout;
import com.lambda.widget.SpinnerEx;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class CustomerCommentBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SpinnerEx spinnerFirst;
    @NonNull
    public final SpinnerEx spinnerSecond;
    @NonNull
    public final SpinnerEx spinnerThird;
    @NonNull
    public final SpinnerEx spinnerFourth;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final MaterialRatingBar rbScore;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final SwipeRefreshLayoutEx swipe;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View divider;

    /**
     * Called only by a concrete subclass. _localFieldCount is the number of observable slots the
     * base class will track, and each view argument is stored once in a final field, so the
     * references never change after construction.
     */
    public CustomerCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomDivider, AppBarLayout appBarLayout, SpinnerEx spinnerFirst,
            SpinnerEx spinnerSecond, SpinnerEx spinnerThird, SpinnerEx spinnerFourth,
            ImageView firstImageView, ImageView secondImageView, MaterialRatingBar rbScore,
            RecyclerView rvComment, SwipeRefreshLayoutEx swipe, TextView tvCommentCount,
            TextView secondTextView, TextView tvScore, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.appBarLayout = appBarLayout;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.spinnerFourth = spinnerFourth;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.rbScore = rbScore;
        this.rvComment = rvComment;
        this.swipe = swipe;
        this.tvCommentCount = tvCommentCount;
        this.secondTextView = secondTextView;
        this.tvScore = tvScore;
        this.divider = divider;
    }

    /**
     * Uses the default binding component. The view is expected to be the root of an inflated
     * activity_customer_comment layout, because the lookup is keyed by that layout id.
     */
    public static CustomerCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomerCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CustomerCommentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_customer_comment);
    }

    /**
     * Shorthand for inflating with no parent, without attaching, using the default component.
     */
    @NonNull
    public static CustomerCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root
     * only supplies layout params and the returned root stays detached.
     */
    @NonNull
    public static CustomerCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomerCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CustomerCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_comment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CustomerCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params until a caller adds it somewhere.
        return (CustomerCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_comment, null, false, bindingComponent);
    }
}
