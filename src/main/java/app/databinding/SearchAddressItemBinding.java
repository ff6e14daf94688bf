/*
 * View binding for a search address result row. inflate creates the item_search_address_result
 * layout, and bind looks up an icon and two texts inside it and wraps them with the RelativeLayout
 * root. The lookups are plain findViewById calls, so bind works on any view tree holding those ids
 * but throws if one is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class SearchAddressItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView districtText;

    @NonNull
    public final TextView mockAddressText;

    private SearchAddressItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView districtText, @NonNull TextView mockAddressText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.districtText = districtText;
        this.mockAddressText = mockAddressText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so the returned binding wraps the
        // inflated row rather than the parent. An attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_address_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAddressItemBinding bind(@NonNull View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_district;
            TextView districtText = rootView.findViewById(id);
            if (districtText == null) {
                break missingId;
            }

            id = R.id.tv_mock_address;
            TextView mockAddressText = rootView.findViewById(id);
            if (mockAddressText == null) {
                break missingId;
            }

            // rootView itself must be a RelativeLayout, or this cast throws.
            return new SearchAddressItemBinding((RelativeLayout) rootView, iconView, districtText,
                    mockAddressText);
        }
        // getResourceName turns the numeric id into its package-qualified name, so the message
        // names the exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
