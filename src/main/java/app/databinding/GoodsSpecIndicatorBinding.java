/*
 * Connects the item_goods_spec_indicator layout to four text views and a nullable Spec variable
 * through ViewDataBinding. The static inflate overloads create the layout with
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Overloads without a
 * component use DataBindingUtil's default. setSpec is abstract, so formatting the spec into the
 * texts is left to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Spec;

public abstract class GoodsSpecIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final TextView packingPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView repoText;

    @NonNull
    public final TextView nameText;

    /**
     * Public and nullable; getSpec returns it as is, and it stays null until setSpec or a caller
     * assigns it.
     */
    @Bindable
    public Spec mSpec;

    public GoodsSpecIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView packingPriceText, TextView priceText, TextView repoText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packingPriceText = packingPriceText;
        this.priceText = priceText;
        this.repoText = repoText;
        this.nameText = nameText;
    }

    /**
     * Implementations decide how the new spec is stored and when the texts are refreshed.
     */
    public abstract void setSpec(@Nullable Spec spec);

    @Nullable
    public Spec getSpec() {
        return mSpec;
    }

    @NonNull
    public static GoodsSpecIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoodsSpecIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller has to add the root view to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_spec_indicator, null, false, component);
    }

    @NonNull
    public static GoodsSpecIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoodsSpecIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot, @Nullable Object component) {
        // If attatchToRoot is false, root is used only for layout params and the view is not
        // added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_spec_indicator, root, attatchToRoot, component);
    }

    public static GoodsSpecIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsSpecIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the base bind chooses the matching binding class, which the cast
        // assumes is this type.
        return (GoodsSpecIndicatorBinding) bind(component, view, R.layout.item_goods_spec_indicator);
    }
}
