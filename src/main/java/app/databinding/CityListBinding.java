/*
 * Wraps the fragment_city_list layout, whose root is itself an IndexAbleListView, in a view
 * binding. inflate always inflates without attaching and adds the root to the parent only when
 * asked. bind then exposes that single root both through getRoot and as listView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class CityListBinding implements ViewBinding {
    @NonNull
    private final com.lambda.widget.IndexAbleListView rootView;
    @NonNull
    public final com.lambda.widget.IndexAbleListView listView;

    private CityListBinding(@NonNull com.lambda.widget.IndexAbleListView rootView,
                            @NonNull com.lambda.widget.IndexAbleListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public com.lambda.widget.IndexAbleListView getRoot() {
        return rootView;
    }

    @NonNull
    public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind needs, rather
        // than the parent. An attachToParent of true therefore needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityListBinding bind(@NonNull View rootView) {
        // Checked at run time because the @NonNull annotation is not enforced by the language.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and listView end up as the same object. The cast throws ClassCastException if
        // the view is not an IndexAbleListView.
        com.lambda.widget.IndexAbleListView listView = (com.lambda.widget.IndexAbleListView) rootView;

        return new CityListBinding((com.lambda.widget.IndexAbleListView) rootView, listView);
    }
}
