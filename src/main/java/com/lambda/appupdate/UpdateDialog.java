/*
 * Shows an app-update prompt as a full-height, untitled dialog fragment driven by an IUpdateInfo
 * carried in the fragment arguments. The factory methods store the info, and optionally a persist
 * flag, in a Bundle. onCreate copies them into fields, onCreateDialog builds and sizes the window,
 * and bindViews fills the views. Tapping update starts a download through UpdateService.
 * Dismissals are forwarded to the host context when it implements OnDismissListener; the host is
 * captured in onAttach and released in onDetach.
 */
package com.lambda.appupdate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class UpdateDialog extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Stays null when the arguments lack it. Then bindViews leaves the layout's default texts, and
     * tapping update shows the failure toast.
     */
    private IUpdateInfo updateInfo;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * When true, the dialog stays open after the update tap while the download starts.
     */
    private boolean persist;

    /**
     * No "persist" key is stored here, so onCreate reads false and the dialog closes after the
     * update tap.
     */
    public static UpdateDialog newInstance(IUpdateInfo updateInfo) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putParcelable("updateInfo", updateInfo);
        dialog.setArguments(args);
        return dialog;
    }

    public static UpdateDialog newInstancePersist(IUpdateInfo updateInfo, boolean persist) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putParcelable("updateInfo", updateInfo);
        args.putBoolean("persist", persist);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Click listeners are attached before the null check, so both buttons work even without info.
     * A forced update hides the close icon, leaving update as the only way out, since onKey
     * swallows the back and menu keys.
     */
    private void bindViews(Dialog dialog) {
        View cloesIV = dialog.findViewById(R.id.iv_close);
        cloesIV.setOnClickListener(this);
        TextView titleTV = dialog.findViewById(R.id.tv_title);
        TextView contentTV = dialog.findViewById(R.id.tv_content);
        View updateTV = dialog.findViewById(R.id.tv_update);
        updateTV.setOnClickListener(this);
        if (updateInfo == null) {
            return;
        }
        cloesIV.setVisibility(updateInfo.isForceUpdate() ? View.GONE : View.VISIBLE);
        titleTV.setText(getString(R.string.new_version, updateInfo.getTitle()));
        contentTV.setText(updateInfo.getContent());
    }

    private int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; a zero id means it was not found, so the height
        // counts as 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used as the listener only if it implements the interface; otherwise
        // dismissals are not forwarded.
        dismissListener = context instanceof DialogInterface.OnDismissListener ? (DialogInterface.OnDismissListener) context : null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // 关闭
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_update) {
            // 立即更新
            if (updateInfo == null || TextUtils.isEmpty(updateInfo.getUpdateUrl())) {
                Toast.makeText(getActivity(), R.string.update_failed, Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            } else {
                Toast.makeText(getActivity(), "APP正在后台下载", Toast.LENGTH_SHORT).show();
                // With persist set, the dialog remains visible and the user can tap update again.
                if (!persist) {
                    dismissAllowingStateLoss();
                }
                // The download is started even when persist is false.
                UpdateService.Builder.create(updateInfo.getUpdateUrl())
                        .setIcon(R.mipmap.ic_launcher).setSmallIcon(R.mipmap.ic_launcher).setPackageName(updateInfo.getPkgName())
                        .build(getActivity());
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, updateInfo stays null and persist stays false.
        if (bundle != null) {
            updateInfo = bundle.getParcelable("updateInfo");
            persist = bundle.getBoolean("persist");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_update_dialog, null);
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Clears the background of the container that holds the inflated view, so only the
        // layout's own background shows.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setBackgroundResource(R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Together with onKey, outside touches, back and menu cannot close the dialog; only the
        // close icon or the update tap can.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(this);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.DialogAnim);
            // A 2340-pixel screen with an 84-pixel status bar gives a 2256-pixel window height.
            int height = getScreenHeight(requireActivity()) - getStatusBarHeight(requireContext());
            // Width is MATCH_PARENT (-1). A zero height falls back to WRAP_CONTENT (-2).
            window.setLayout(-1, height == 0 ? -2 : height);
        }
        dialog.setOnKeyListener(this);

        bindViews(dialog);
        return dialog;
    }

    @Override
    public void onDetach() {
        // Dropped so the fragment holds no reference to a detached host.
        dismissListener = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Returning true consumes the key, so these keys never reach the dialog's default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Keycode 4 返回键 82 菜单键
        return keyCode == 4 || keyCode == 82;
    }

    /**
     * Must be Parcelable because instances travel through the fragment's argument Bundle.
     */
    public interface IUpdateInfo extends Parcelable {

        boolean isForceUpdate();
        String getTitle();
        String getContent();
        String getUpdateUrl();
        String getPkgName();

        @Override
        int describeContents();

        @Override
        void writeToParcel(Parcel dest, int flags);
    }
}
