/*
 * Wraps a layout whose root is a single TextView and does no child lookups: inflate creates the
 * view, optionally adds it to parent, and then bind wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class NoBalanceDetailBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private NoBalanceDetailBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_no_balance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoBalanceDetailBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly even though it is annotated; the cast below then requires
        // the root to be a TextView, so any other root type throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NoBalanceDetailBinding((TextView) rootView);
    }
}
