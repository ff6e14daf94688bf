/*
 * Holds typed references to the views of the item_add_goods_property layout under its
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * eleven views by ID in a fixed order and throws a NullPointerException naming the first ID not
 * found, so every field of a returned binding is non-null. The fields are final and are set once
 * through the private constructor, and getRoot returns the view that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.goods.GoodsOptionsFlow;

public final class ItemAddGoodsPropertyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etOptions;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final LinearLayout llPropertyName;

    /**
     * Looked up under the ID options, not under an ID built from the field name.
     */
    @NonNull
    public final GoodsOptionsFlow optionsFlow;

    /**
     * Typed as ImageView: the view with ID tv_add_options must be an ImageView, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvAddOptions;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final View vBottomDivider;

    @NonNull
    public final View vName;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null.
     */
    private ItemAddGoodsPropertyBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etOptions, @NonNull EditText etPrice,
            @NonNull LinearLayout llOptions, @NonNull LinearLayout llPropertyName,
            @NonNull GoodsOptionsFlow optionsFlow, @NonNull ImageView tvAddOptions,
            @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
            @NonNull View vBottomDivider, @NonNull View vName) {
        this.rootView = rootView;
        this.etOptions = etOptions;
        this.etPrice = etPrice;
        this.llOptions = llOptions;
        this.llPropertyName = llPropertyName;
        this.optionsFlow = optionsFlow;
        this.tvAddOptions = tvAddOptions;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.vBottomDivider = vBottomDivider;
        this.vName = vName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root bind expects, rather than
        // parent. parent still supplies layout params, and attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_add_goods_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddGoodsPropertyBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it holds the ID that came back
        // null.
        int id;
        // Each failed lookup leaves this labeled block for the error path; the return is reached
        // only when all eleven views were found.
        missingId: {
            id = R.id.et_options;
            EditText etOptions = rootView.findViewById(id);
            if (etOptions == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = rootView.findViewById(id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.ll_options;
            LinearLayout llOptions = rootView.findViewById(id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.ll_property_name;
            LinearLayout llPropertyName = rootView.findViewById(id);
            if (llPropertyName == null) {
                break missingId;
            }

            id = R.id.options;
            GoodsOptionsFlow optionsFlow = rootView.findViewById(id);
            if (optionsFlow == null) {
                break missingId;
            }

            id = R.id.tv_add_options;
            ImageView tvAddOptions = rootView.findViewById(id);
            if (tvAddOptions == null) {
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

            id = R.id.v_bottom_divider;
            View vBottomDivider = rootView.findViewById(id);
            if (vBottomDivider == null) {
                break missingId;
            }

            id = R.id.v_name;
            View vName = rootView.findViewById(id);
            if (vName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new ItemAddGoodsPropertyBinding((ConstraintLayout) rootView, etOptions, etPrice,
                    llOptions, llPropertyName, optionsFlow, tvAddOptions, tvDelete, tvName,
                    tvNameTitle, vBottomDivider, vName);
        }
        // Example: if tv_name_title is absent, id equals R.id.tv_name_title and its full resource
        // name ends the exception message; later IDs are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
