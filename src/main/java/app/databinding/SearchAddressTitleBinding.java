/*
 * View binding for the search address title bar, pairing an EditTextEx search field with a cancel
 * text under a LinearLayout root. inflate creates layout_search_address_title and hands its root
 * to bind, which finds both views by id and throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.EditTextEx;

public final class SearchAddressTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditTextEx etSearch;

    @NonNull
    public final TextView tvCancel;

    private SearchAddressTitleBinding(@NonNull LinearLayout rootView, @NonNull EditTextEx etSearch,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAddressTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAddressTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done after inflation so that bind receives the title root itself. An
        // attachToParent of true with a null parent throws.
        View root = inflater.inflate(R.layout.layout_search_address_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAddressTitleBinding bind(@NonNull View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            id = R.id.et_search;
            EditTextEx etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type makes this cast throw.
            return new SearchAddressTitleBinding((LinearLayout) rootView, etSearch, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so a layout lacking either view fails here at
        // bind time rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
