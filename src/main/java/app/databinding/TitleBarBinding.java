/*
 * Wraps the white-style title bar layout. inflate builds it, and bind finds the right container,
 * the back and right icons, and the right and title texts by id, keeping them with the
 * RelativeLayout root. The root itself also serves as titleBarLayout, so both of those fields
 * reference the same object. bind runs on every inflate path, so a layout lacking any of the five
 * looked-up children fails immediately.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    private TitleBarBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout rightContainer, @NonNull ImageView backIcon,
            @NonNull ImageView rightIcon, @NonNull RelativeLayout titleBarLayout,
            @NonNull TextView rightText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rightContainer = rightContainer;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.titleBarLayout = titleBarLayout;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so callers must add getRoot() to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent still lets it supply layout params
        // during inflation, and addView attaches afterwards when asked.
        View root = inflater.inflate(R.layout.layout_white_style_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null, and id then holds that resource
        // so the thrown NullPointerException can name it. For example, with iv_right missing,
        // fl_right and iv_back are found, the error names iv_right, and tv_right and tv_title are
        // never searched.
        missingId: {
            id = R.id.fl_right;
            FrameLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            // There is no lookup for this field: the root is cast directly, so a root that is not
            // a RelativeLayout throws ClassCastException here, before tv_right is searched.
            RelativeLayout titleBarLayout = (RelativeLayout) rootView;

            id = R.id.tv_right;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new TitleBarBinding((RelativeLayout) rootView, rightContainer, backIcon,
                    rightIcon, titleBarLayout, rightText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
