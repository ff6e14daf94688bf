/*
 * Wraps the bound-phone layout. inflate builds the view tree, and bind looks up four child views
 * by id and keeps them, with the ConstraintLayout root, as final fields. Inflation never attaches
 * through the inflater itself; when asked, the root is added to the parent afterwards. bind runs
 * last on every inflate path, so a layout missing any required child fails when the binding is
 * created rather than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class BoundPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView tvPhone;

    private BoundPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView phoneIcon,
            @NonNull TextView firstText, @NonNull TextView changeText,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.changeText = changeText;
        this.firstText = firstText;
        this.phoneIcon = phoneIcon;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoundPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bound_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoundPhoneBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds one lookup per id, and the first null result breaks out with id
        // still holding that resource, which the error message then names. For example, if
        // tv_change is absent, the exception carries tv_change's resource name and tv_phone is
        // never searched.
        missingId: {
            id = R.id.iv_phone;
            ImageView phoneIcon = rootView.findViewById(id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView changeText = rootView.findViewById(id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new BoundPhoneBinding((ConstraintLayout) rootView, phoneIcon, firstText,
                    changeText, tvPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
