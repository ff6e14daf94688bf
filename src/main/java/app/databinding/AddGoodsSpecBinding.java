/*
 * Declares the abstract data-binding type for the activity_add_goods_spec layout. A concrete
 * subclass receives the already-located views through the constructor and implements setSpec,
 * while callers get an instance from the static bind or inflate factories. Each factory overload
 * without a component argument forwards to the one that takes DataBindingUtil's default component,
 * so every path ends in ViewDataBinding's bind or inflateInternal with the same layout id. The
 * bound Spec lives in mSpec, which the subclass writes and getSpec reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Spec;

public abstract class AddGoodsSpecBinding extends ViewDataBinding {

    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPackingPrice;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final LinearLayout specTypeLayout;
    @NonNull
    public final LinearLayout colorLayout;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final RelativeLayout priceRow;
    @NonNull
    public final RelativeLayout stockRow;
    @NonNull
    public final RecyclerView rvSpecs;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView stockLabel;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView remarkLabel;
    @NonNull
    public final TextView imageLabel;
    @NonNull
    public final TextView tvAddSpec;
    @NonNull
    public final TextView tvRepo;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerEnd;

    /**
     * Holds the current Spec for layout expressions; it is null until the subclass's setSpec
     * stores a value, and getSpec returns it unchanged.
     */
    @Bindable
    public Spec mSpec;

    /**
     * Fields are assigned strictly in parameter order, and localFieldCount is handed unchanged to
     * ViewDataBinding. A subclass must pass the views in this exact order.
     */
    public AddGoodsSpecBinding(Object root, View rootView, int localFieldCount, EditText name, EditText price, EditText stock, LinearLayout specType, LinearLayout color, LinearLayout size, RelativeLayout price3, RelativeLayout stockRowView, RecyclerView list, TextView nameText, TextView priceText, TextView stockText, TextView unitText, TextView remarkText, TextView label1, TextView label2, TextView label3, View divider1, View divider2, View divider3, View divider4) {
        // localFieldCount sizes the base class's table of observable registrations, so it must
        // match the number of observables the subclass registers.
        super(root, rootView, localFieldCount);
        this.etName = name;
        // Argument position decides the field: the second EditText goes to etPackingPrice and the
        // third to etPrice, whatever the parameter names say.
        this.etPackingPrice = price;
        this.etPrice = stock;
        this.specTypeLayout = specType;
        this.colorLayout = color;
        this.sizeLayout = size;
        this.priceRow = price3;
        this.stockRow = stockRowView;
        this.rvSpecs = list;
        this.nameLabel = nameText;
        this.priceLabel = priceText;
        this.stockLabel = stockText;
        this.unitLabel = unitText;
        this.remarkLabel = remarkText;
        this.imageLabel = label1;
        this.tvAddSpec = label2;
        this.tvRepo = label3;
        this.dividerTop = divider1;
        this.dividerMiddle = divider2;
        this.dividerBottom = divider3;
        this.dividerEnd = divider4;
    }

    @Nullable
    public Spec getSpec() {
        return mSpec;
    }

    /**
     * Left to the subclass; getSpec only reflects what that implementation stores into mSpec.
     */
    public abstract void setSpec(@Nullable Spec spec);

    public static AddGoodsSpecBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component, so both bind overloads resolve against
        // activity_add_goods_spec.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGoodsSpecBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id, and casts because that
        // call returns the general binding type.
        return (AddGoodsSpecBinding) bind(component, view, R.layout.activity_add_goods_spec);
    }

    @NonNull
    public static AddGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates with a null root and attachToRoot
        // false, so the returned view is detached and gets no LayoutParams from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddGoodsSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddGoodsSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root is used only
        // to build LayoutParams.
        return (AddGoodsSpecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_goods_spec, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddGoodsSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AddGoodsSpecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_goods_spec, null, false, component);
    }
}
