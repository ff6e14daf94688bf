/*
 * View binding for layout_contact_dialog, whose root is a LinearLayout holding three TextViews.
 * Both inflate overloads inflate the layout without attaching it and add the root to the parent
 * only when asked. They then hand the result to bind, which looks up each child by id and fails on
 * the first one that is absent.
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

public final class ContactDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCallPhone;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSendShortMsg;

    private ContactDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallPhone,
            @NonNull TextView tvCancel, @NonNull TextView tvSendShortMsg) {
        this.rootView = rootView;
        this.tvCallPhone = tvCallPhone;
        this.tvCancel = tvCancel;
        this.tvSendShortMsg = tvSendShortMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params; attaching is done by hand
        // with addView when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_contact_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDialogBinding bind(@NonNull View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        // Each failed lookup breaks out with id still set to that view's id, so the error below
        // names the first missing view; the checks run in order: call phone, cancel, short
        // message.
        missingId: {
            id = R.id.tv_call_phone;
            TextView tvCallPhone = rootView.findViewById(id);
            if (tvCallPhone == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_send_short_msg;
            TextView tvSendShortMsg = rootView.findViewById(id);
            if (tvSendShortMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ContactDialogBinding((LinearLayout) rootView, tvCallPhone, tvCancel,
                    tvSendShortMsg);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
