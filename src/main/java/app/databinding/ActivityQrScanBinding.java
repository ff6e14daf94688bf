/*
 * Holds typed references to the views of the activity_qr_scan layout, so callers can reach them
 * without doing their own lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called directly on an existing root. bind finds each view
 * by ID in a fixed order and throws a NullPointerException naming the first ID it cannot find, so
 * a constructed binding has no null fields. All fields are final and are set once in the private
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class ActivityQrScanBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomMask;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout cropLayout;

    @NonNull
    public final SurfaceView capturePreview;

    @NonNull
    public final ImageView captureScanLine;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final View leftMask;

    @NonNull
    public final View rightMask;

    @NonNull
    public final RelativeLayout topMask;

    @NonNull
    public final TextView tvFlashlight;

    @NonNull
    public final TextView tvTip;

    /**
     * Private so that bind is the only way to get an instance; bind has already checked every
     * argument for null before it calls this constructor.
     */
    private ActivityQrScanBinding(@NonNull RelativeLayout rootView, @NonNull View bottomMask,
            @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout cropLayout,
            @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
            @NonNull ImageView ivPreview, @NonNull View leftMask, @NonNull View rightMask,
            @NonNull RelativeLayout topMask, @NonNull TextView tvFlashlight,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.bottomMask = bottomMask;
        this.rootLayout = rootLayout;
        this.cropLayout = cropLayout;
        this.capturePreview = capturePreview;
        this.captureScanLine = captureScanLine;
        this.ivPreview = ivPreview;
        this.leftMask = leftMask;
        this.rightMask = rightMask;
        this.topMask = topMask;
        this.tvFlashlight = tvFlashlight;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: the root gets no layout params from a
        // container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent, which is what bind needs; a non-null parent still supplies layout params.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrScanBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the block is left by break it still holds
        // the ID that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below; reaching the
        // return means all ten lookups succeeded.
        missingId: {
            id = R.id.bottom_mask;
            View bottomMask = rootView.findViewById(id);
            if (bottomMask == null) {
                break missingId;
            }

            // rootLayout is not searched for: it is the root view itself cast to RelativeLayout,
            // so it and getRoot() are the same object. A root of any other type throws
            // ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.capture_crop_layout;
            RelativeLayout cropLayout = rootView.findViewById(id);
            if (cropLayout == null) {
                break missingId;
            }

            id = R.id.capture_preview;
            SurfaceView capturePreview = rootView.findViewById(id);
            if (capturePreview == null) {
                break missingId;
            }

            id = R.id.capture_scan_line;
            ImageView captureScanLine = rootView.findViewById(id);
            if (captureScanLine == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = rootView.findViewById(id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.left_mask;
            View leftMask = rootView.findViewById(id);
            if (leftMask == null) {
                break missingId;
            }

            id = R.id.right_mask;
            View rightMask = rootView.findViewById(id);
            if (rightMask == null) {
                break missingId;
            }

            id = R.id.top_mask;
            RelativeLayout topMask = rootView.findViewById(id);
            if (topMask == null) {
                break missingId;
            }

            id = R.id.tv_flashlight;
            TextView tvFlashlight = rootView.findViewById(id);
            if (tvFlashlight == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new ActivityQrScanBinding((RelativeLayout) rootView, bottomMask, rootLayout,
                    cropLayout, capturePreview, captureScanLine, ivPreview, leftMask, rightMask,
                    topMask, tvFlashlight, tvTip);
        }
        // Example: if capture_scan_line is absent, id still equals R.id.capture_scan_line, and its
        // full resource name becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
