/*
 * Wraps the message TextView of layout_refresh_footer_view. inflate always adds that layout into
 * the given parent and then binds the parent itself. So getRoot returns the parent, and tv_msg is
 * found among the parent's children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

import java.util.Objects;

public final class RefreshFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView messageText;

    private RefreshFooterBinding(@NonNull View rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this two-argument inflate attaches the inflated content to
        // parent.
        inflater.inflate(R.layout.layout_refresh_footer_view, parent);
        return bind(parent);
    }

    @NonNull
    public static RefreshFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_msg;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // rootView is whatever view was passed to bind, and when bind is called through
            // inflate that is the parent.
            return new RefreshFooterBinding(rootView, messageText);
        }
        // Reached only when tv_msg is absent, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
