/*
 * View binding for item_datetime_filter2, a ConstraintLayout with an arrow image and three
 * TextViews. inflate creates the views without attaching them and adds the root to the parent only
 * on request. bind then finds the four children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a binding never holds a null view.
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

public final class DateTimeFilterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToday;

    private DateTimeFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvToday) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateTimeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateTimeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take the parent's layout
        // params, while attaching stays under attachToParent.
        View root = inflater.inflate(R.layout.item_datetime_filter2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateTimeFilterItemBinding bind(@NonNull View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        // Lookups run arrow, name, title, today; a break leaves id at the lookup that failed.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = rootView.findViewById(id);
            if (tvToday == null) {
                break missingId;
            }

            // Throws ClassCastException when the given root is not a ConstraintLayout.
            return new DateTimeFilterItemBinding((ConstraintLayout) rootView, ivArrow, tvName,
                    tvTitle, tvToday);
        }
        // The resource name of the last id tried is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
