/*
 * Gives typed access to the two views of the address result list layout. inflate adds the layout
 * to a required parent and then binds that parent, so the parent itself becomes the root. bind
 * looks each view up by id and fails with a NullPointerException naming the first one it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

import java.util.Objects;

public final class AddressResultListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvAddresses;

    private AddressResultListBinding(@NonNull View rootView, @NonNull LinearLayout llContent,
            @NonNull RecyclerView rvAddresses) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rvAddresses = rvAddresses;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressResultListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_address_result_list, parent);
        // Binding the parent rather than a separately inflated view means getRoot returns the
        // caller's parent, and both lookups search all of that parent's children.
        return bind(parent);
    }

    @NonNull
    public static AddressResultListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rv_addresses;
            RecyclerView rvAddresses = rootView.findViewById(id);
            if (rvAddresses == null) {
                break missingId;
            }

            return new AddressResultListBinding((View) rootView, llContent, rvAddresses);
        }
        // Reached only by a break, so id still holds the last id tried. For example, it holds
        // R.id.rv_addresses when ll_content was found but rv_addresses was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
