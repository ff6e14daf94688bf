/*
 * Abstract data-binding type for activity_shop_notice, exposing the bulletin input and a counter
 * text view. The static bind and inflate overloads without a component argument forward to those
 * taking DataBindingUtil's default component, so all of them end in ViewDataBinding's bind or
 * inflateInternal with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.LimitEditText;

public abstract class ShopNoticeBinding extends ViewDataBinding {

    @NonNull
    public final LimitEditText etBulletin;

    @NonNull
    public final TextView countText;

    /**
     * Both views are fixed at construction, and localFieldCount is handed unchanged to ViewDataBinding.
     */
    public ShopNoticeBinding(Object root, View rootView, int localFieldCount, LimitEditText etBulletin, TextView countText) {
        super(root, rootView, localFieldCount);
        this.etBulletin = etBulletin;
        this.countText = countText;
    }

    public static ShopNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopNoticeBinding) bind(component, view, R.layout.activity_shop_notice);
    }

    @NonNull
    public static ShopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with a null root and attachToRoot
        // false, so the view is detached and no parent LayoutParams are generated for it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for this layout being a ShopNoticeBinding.
        return (ShopNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_notice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShopNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_notice, null, false, component);
    }
}
