/*
 * Wraps the activity_html5_view layout, whose root is a ProgressWebView, in a view binding that
 * exposes that one view twice: as getRoot and as webView. inflate always inflates without
 * attaching and adds the root to the parent only when attachToParent is true. It then passes the
 * view to bind, which null-checks and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class Html5ViewBinding implements ViewBinding {
    @NonNull
    private final com.prilator.bgw.merchant.widget.ProgressWebView rootView;
    @NonNull
    public final com.prilator.bgw.merchant.widget.ProgressWebView webView;

    private Html5ViewBinding(@NonNull com.prilator.bgw.merchant.widget.ProgressWebView rootView,
                             @NonNull com.prilator.bgw.merchant.widget.ProgressWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public com.prilator.bgw.merchant.widget.ProgressWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static Html5ViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Html5ViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // the parent without adding the view. The addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_html5_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Html5ViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ProgressWebView. Otherwise rootView and
        // webView are the same object.
        com.prilator.bgw.merchant.widget.ProgressWebView webView = (com.prilator.bgw.merchant.widget.ProgressWebView) rootView;

        return new Html5ViewBinding((com.prilator.bgw.merchant.widget.ProgressWebView) rootView, webView);
    }
}
