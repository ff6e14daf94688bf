/*
 * Holds the four views of layout_custom_notification, which are an ImageView and three TextViews
 * under a RelativeLayout root. inflate creates the layout and hands the new view to bind. bind
 * looks up each view by ID in a fixed order and builds the binding only if every lookup succeeds.
 * If a lookup fails, it throws with the resource name of the first missing ID.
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

public final class CustomNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    private CustomNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView contentText,
            @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. Attaching is done by hand below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID that was not
        // found. The code after the block turns that ID into the error message.
        missingId: {
            id = R.id.custom_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_custom_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_custom_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_custom_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root passed in must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            return new CustomNotificationBinding((RelativeLayout) rootView, iconImage, contentText,
                    timeText, titleText);
        }
        // This is reached only after a break. For example, a missing tv_custom_time leaves id at
        // R.id.tv_custom_time, and its full resource name is put in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
