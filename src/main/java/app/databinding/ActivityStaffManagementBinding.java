/*
 * Wraps the ConstraintLayout root of activity_staff_management together with the pager and the tab
 * layout found under it. inflate inflates the layout and hands its root to bind. bind looks up
 * both views by ID and throws a NullPointerException naming the first missing ID, so a returned
 * binding never holds null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.HackyProblematicViewPager;
import com.lambda.widget.TabLayoutEx;

public final class ActivityStaffManagementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HackyProblematicViewPager pager;

    @NonNull
    public final TabLayoutEx tabLayout;

    private ActivityStaffManagementBinding(@NonNull ConstraintLayout rootView,
            @NonNull HackyProblematicViewPager pager, @NonNull TabLayoutEx tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStaffManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStaffManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, not parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_staff_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStaffManagementBinding bind(@NonNull View rootView) {
        int id;
        // The pager is checked before the tab layout; id is overwritten before each lookup, so the
        // message names whichever view was not found.
        missingId: {
            id = R.id.pager;
            HackyProblematicViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayoutEx tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // ConstraintLayout.
            return new ActivityStaffManagementBinding((ConstraintLayout) rootView, pager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
