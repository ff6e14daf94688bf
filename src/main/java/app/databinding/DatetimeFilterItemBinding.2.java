/*
 * Binds the item_datetime_filter row, which is an ImageView and four TextViews under a
 * ConstraintLayout root. Both inflate overloads create the row and pass it to bind, and bind can
 * also wrap a row view that already exists. The lookups run in a fixed order and stop at the first
 * view that is absent. So when several views are missing, the thrown error names only the first
 * one checked, in the order iv_arrow, tv_end_time, tv_name, tv_start_time, tv_to.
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

public final class DatetimeFilterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView toText;

    private DatetimeFilterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImage, @NonNull TextView endTimeText,
            @NonNull TextView nameText, @NonNull TextView startTimeText, @NonNull TextView toText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.endTimeText = endTimeText;
        this.nameText = nameText;
        this.startTimeText = startTimeText;
        this.toText = toText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatetimeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatetimeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here. Adding the view is left to the check
        // below.
        View root = inflater.inflate(R.layout.item_datetime_filter, parent, false);
        if (attachToParent) {
            // addView runs only on request, and it needs a non-null parent when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatetimeFilterItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at the ID that was not found and jumps past the return to the
        // error code after this block.
        missingId: {
            id = R.id.iv_arrow;
            ImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView endTimeText = rootView.findViewById(id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView startTimeText = rootView.findViewById(id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView toText = rootView.findViewById(id);
            if (toText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DatetimeFilterItemBinding((ConstraintLayout) rootView, arrowImage,
                    endTimeText, nameText, startTimeText, toText);
        }
        // For example, if tv_name is missing, the views after it are never searched, and the
        // message carries the resource name of R.id.tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
