/*
 * Gives typed access to the eight views of the update dialog layout, whose root is a FrameLayout.
 * inflate creates the layout and optionally adds it to a parent, then hands the new root to bind.
 * bind looks up each view by id in a fixed order and builds the binding only if all eight are
 * found. Three of the ids come from com.lambda.appupdate.R instead of the app's own R class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class UpdateDialogBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so getRoot can return it without a cast; bind performs that cast once.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clLogo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llAbstract;

    @NonNull
    public final TextView tvAbstract;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Button tvUpdate;

    private UpdateDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clLogo, @NonNull ImageView ivClose,
            @NonNull ImageView ivLogo, @NonNull LinearLayout llAbstract,
            @NonNull TextView tvAbstract, @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @NonNull Button tvUpdate) {
        this.rootView = rootView;
        this.clLogo = clLogo;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.llAbstract = llAbstract;
        this.tvAbstract = tvAbstract;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller adds the root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root, with the parent's
        // layout params when a parent is given, which is what bind needs. Attaching here would
        // return the parent instead.
        View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.cl_logo;
            ConstraintLayout clLogo = rootView.findViewById(id);
            if (clLogo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.lambda.appupdate.R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = com.lambda.appupdate.R.id.ll_abstract;
            LinearLayout llAbstract = rootView.findViewById(id);
            if (llAbstract == null) {
                break missingId;
            }

            id = com.lambda.appupdate.R.id.tv_abstract;
            TextView tvAbstract = rootView.findViewById(id);
            if (tvAbstract == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            Button tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The cast runs only after all eight lookups succeed. A root that is not a FrameLayout
            // fails here with a ClassCastException.
            return new UpdateDialogBinding((FrameLayout) rootView, clLogo, ivClose, ivLogo,
                    llAbstract, tvAbstract, tvContent, tvTitle, tvUpdate);
        }
        // Example: if iv_logo is absent, id still holds com.lambda.appupdate.R.id.iv_logo, and
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
