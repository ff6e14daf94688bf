/*
 * Shows a bottom dialog for taking a photo, picking one from the gallery, or cancelling, and
 * returns the chosen image as a Uri to a PhotoResultListener along with an int position. Each
 * button first checks its permission through AndPermission, then starts the camera or picker with
 * a request code that onActivityResult uses to route the result. When cropping is on, either image
 * goes to a system crop activity, and its output Uri is the one reported. The listener comes from
 * the parent fragment or host in onAttach, or from showWithCallback.
 */
package app.ui.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.util.StorageUtils;

import com.prilator.bgw.merchant.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoPickerDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Request codes that onActivityResult switches on; each startActivityForResult call passes
     * exactly one of them.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_CROP = 3;
    private PhotoResultListener callback;
    /**
     * Echoed back in onPhotoResult so a caller can tell requests apart; set by showWithPosition,
     * otherwise 0.
     */
    private int position;
    private Uri photoUri;
    /**
     * These defaults hold only when the fragment has no arguments; otherwise onCreate overwrites
     * them from the factory Bundle.
     */
    private boolean cropEnabled = true;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Set in onAttach and cleared in onDetach; the permission checks, the FileProvider lookup and
     * crop-file creation all read it.
     */
    private Context context;
    /**
     * The camera target file, kept with photoUri across the camera round trip for
     * onActivityResult.
     */
    private File photoFile;
    private Uri cropUri;

    /**
     * Creates a new picture file for the output, then asks the crop activity to read uri and write
     * a JPEG of ratio aspectX:aspectY into cropUri; return-data false makes the image come back
     * through that file instead of inside the result Intent.
     */
    private void startCrop(Uri uri) {
        StorageUtils storageUtils = new StorageUtils(context);
        cropUri = Uri.fromFile(storageUtils.createPictureFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // The read grant lets the crop app open content Uris, such as the FileProvider Uri
            // from takePhoto.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void onCameraPermissionGranted(List<String> permissions) {
        takePhoto();
    }

    private void onCameraPermissionDenied(List<String> permissions) {
        dismissAllowingStateLoss();
    }

    private void onStoragePermissionGranted(List<String> permissions) {
        pickImage();
    }

    private void onStoragePermissionDenied(List<String> permissions) {
        dismissAllowingStateLoss();
    }

    public interface PhotoResultListener {
        void onPhotoResult(int position, @NonNull Uri uri);
    }


    /**
     * Forces cropping on with the given ratio; for example, 16 and 9 give a 16:9 crop.
     */
    public static PhotoPickerDialog newCropInstance(int aspectX, int aspectY) {
        PhotoPickerDialog dialog = new PhotoPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCrop", true);
        bundle.putInt("aspectX", aspectX);
        bundle.putInt("aspectY", aspectY);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stores no aspect values, so onCreate falls back to 1:1.
     */
    public static PhotoPickerDialog newInstance(boolean isCrop) {
        PhotoPickerDialog dialog = new PhotoPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCrop", isCrop);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void takePhoto() {
        StorageUtils storageUtils = new StorageUtils(getActivity());
        photoFile = storageUtils.createPictureFile();
        // On API 24+ the camera gets a FileProvider content Uri whose authority is the application
        // id string plus ".provider", since the platform rejects file Uris passed to other apps
        // there; older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(context, String.format("%s.provider", "com.prilator.bgw.merchant"), photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    if (callback != null) {
                        callback.onPhotoResult(position, cropUri);
                    }
                }
                // The dialog closes after a crop whether it succeeded or was cancelled.
                dismiss();
                break;
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    if (cropEnabled) {
                        startCrop(photoUri);
                    } else {
                        if (callback != null) {
                            // Reports a file Uri built from photoFile, not the FileProvider Uri
                            // that was handed to the camera.
                            callback.onPhotoResult(position, Uri.fromFile(photoFile));
                            dismissAllowingStateLoss();
                        }
                    }
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    if (cropEnabled) {
                        startCrop(data.getData());
                    } else {
                        if (callback != null) {
                            callback.onPhotoResult(position, data.getData());
                            dismissAllowingStateLoss();
                        }
                    }
                } else {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // The parent fragment takes precedence over the host context; if neither implements the
        // listener, callback keeps its current value.
        if (parent instanceof PhotoResultListener) {
            callback = (PhotoResultListener) parent;
        } else if (context instanceof PhotoResultListener) {
            callback = (PhotoResultListener) context;
        }
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            // The permission is requested only when missing; its granted callback then runs the
            // same action, and a denial dismisses the dialog.
            if (AndPermission.hasPermissions(context, Manifest.permission.CAMERA)) {
                takePhoto();
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(this::onCameraPermissionGranted)
                        .onDenied(this::onCameraPermissionDenied)
                        .start();
            }
        } else if (id == R.id.tv_select_photo) {
            if (AndPermission.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pickImage();
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(this::onStoragePermissionGranted)
                        .onDenied(this::onStoragePermissionDenied)
                        .start();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean defaults to false, but both factories put isCrop, so the value reflects
            // the caller's choice.
            cropEnabled = bundle.getBoolean("isCrop");
            aspectX = bundle.getInt("aspectX", 1);
            aspectY = bundle.getInt("aspectY", 1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog instead of the bottom sheet the base class would create, then pins
        // its window to the bottom at full width with a transparent background.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_photo);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        dialog.findViewById(R.id.tv_select_photo).setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDetach() {
        // Releases the listener and context, so a listener set through showWithCallback does not
        // survive a detach.
        callback = null;
        context = null;
        super.onDetach();
    }

    public void showWithPosition(androidx.fragment.app.FragmentManager manager, int position) {
        this.position = position;
        super.show(manager, "photo");
    }

    public void showWithCallback(androidx.fragment.app.FragmentManager manager, PhotoResultListener listener) {
        // show commits asynchronously, so onAttach runs after this assignment and replaces
        // listener when the parent fragment or host implements PhotoResultListener.
        super.show(manager, getTag());
        callback = listener;
    }
}
