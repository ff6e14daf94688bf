/*
 * Connects the item_add_goods_detail layout to seven typed view fields and a nullable Detail
 * variable, on top of ViewDataBinding. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * shorter overloads pass DataBindingUtil's default component. getDetail returns whatever mDetail
 * holds, while setDetail is abstract, so how a new Detail is stored and rebound depends on the
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Detail;

public abstract class AddGoodsDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText specInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout deleteContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final View divider;

    /**
     * Null until something assigns it, either a subclass's setDetail or any caller, since the
     * field is public; getDetail returns it unchanged.
     */
    @Bindable
    public Detail mDetail;

    public AddGoodsDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText nameInput, EditText specInput, LinearLayout container,
            LinearLayout deleteContainer, TextView titleText, TextView tipText, View divider) {
        // The super call must run before the view fields are set; _localFieldCount is the number
        // of observable fields ViewDataBinding keeps slots for.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.specInput = specInput;
        this.container = container;
        this.deleteContainer = deleteContainer;
        this.titleText = titleText;
        this.tipText = tipText;
        this.divider = divider;
    }

    public abstract void setDetail(@Nullable Detail detail);

    @Nullable
    public Detail getDetail() {
        return mDetail;
    }

    @NonNull
    public static AddGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the component registered through DataBindingUtil.setDefaultComponent,
        // which is null if none was ever set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attach false, so the root gets no layout params from a
        // container and the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_goods_detail, null, false,
                component);
    }

    @NonNull
    public static AddGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddGoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attatchToRoot, @Nullable Object component) {
        // With attatchToRoot true the new view is added to root; with false, root only supplies
        // layout params for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_goods_detail, root, attatchToRoot,
                component);
    }

    public static AddGoodsDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGoodsDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build; the cast relies on that
        // being this type.
        return (AddGoodsDetailItemBinding) bind(component, view, R.layout.item_add_goods_detail);
    }
}
