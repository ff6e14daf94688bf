/*
 * Looks up the three required children of layout_goods_view (two RecyclerViews and an embedded
 * loading layout wrapped by LayoutLoadingBinding) and keeps them, with the root, in an immutable
 * holder. bind throws a NullPointerException naming the first id it could not find, and inflate
 * attaches the layout to the given parent and binds from that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

import java.util.Objects;

public final class GoodsViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView leftView;

    @NonNull
    public final LayoutLoadingBinding loadingView;

    @NonNull
    public final RecyclerView rightView;

    private GoodsViewBinding(@NonNull View rootView, @NonNull RecyclerView leftView,
                             @NonNull LayoutLoadingBinding loadingView, @NonNull RecyclerView rightView) {
        this.rootView = rootView;
        this.leftView = leftView;
        this.loadingView = loadingView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsViewBinding bind(@NonNull View rootView) {
        // id always holds the id searched for most recently, so after a failed lookup it names the
        // missing view in the exception message.
        int id = R.id.left_view;
        RecyclerView leftView = rootView.findViewById(id);
        if (leftView != null) {
            id = com.lambda.state.R.id.loading;
            View loading = rootView.findViewById(id);
            if (loading != null) {
                LayoutLoadingBinding loadingView = LayoutLoadingBinding.bind(loading);
                id = R.id.right_view;
                RecyclerView rightView = rootView.findViewById(id);
                if (rightView != null) {
                    return new GoodsViewBinding(rootView, leftView, loadingView, rightView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GoodsViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with a parent and no attach flag adds the views to parent, so bind searches
        // the parent, which then becomes the binding's root.
        inflater.inflate(R.layout.layout_goods_view, parent);
        return bind(parent);
    }
}
