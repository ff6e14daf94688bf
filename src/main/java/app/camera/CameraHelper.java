/*
 * Chooses a legacy camera preview size and launches the capture screen. selectPreviewSize sorts
 * the candidate sizes by area in place and keeps those near 16:9 and within a pixel limit. It
 * picks the largest survivor on a computation thread and delivers it on the main thread through a
 * SizeCallback. The subscription sits in the disposable field, which SizeCallback disposes before
 * passing the size on.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;

import androidx.annotation.Nullable;

import com.lambda.idcardscan.Camera2Activity;
import com.lambda.idcardscan.CameraActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraHelper {

    public Disposable disposable;


    public static void tryAutoFocus(Camera camera) {
        try {
            camera.autoFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }


    // landscape sizes with an aspect ratio close to 16:9
    public static boolean isValidAspect(Camera.Size size) {
        // For example, 1920×1080 gives 1.78 and passes; 1440×1080 gives 1.33 and portrait sizes
        // give below 1, so both fail.
        double ratio = (double) size.width / (double) size.height;
        return ratio > 1.68D && ratio < 1.87D;
    }


    public static List<Camera.Size> sortBySize(List<Camera.Size> sizeList) throws Throwable {
        List<Camera.Size> sizes = sizeList;
        // Sorts the caller's list itself, smallest area first, and returns that same list.
        Collections.sort(sizes, CameraSizeAreaComparator.INSTANCE);
        return sizes;
    }


    public static int compareArea(Camera.Size lhs, Camera.Size rhs) {
        // Negative when lhs has the smaller area, which gives an ascending sort.
        return lhs.width * lhs.height - rhs.width * rhs.height;
    }


    public static void startCamera(Activity activity, File file, String hint, boolean hideBounds, int maxPicturePixels) {
        Intent intent;
        // API 21 and above get Camera2Activity, older devices CameraActivity; the result returns
        // to the caller's onActivityResult under request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = new Intent(activity, Camera2Activity.class);
        } else {
            intent = new Intent(activity, CameraActivity.class);
        }
        intent.putExtra("file", file.toString());
        intent.putExtra("hint", hint);
        intent.putExtra("hideBounds", hideBounds);
        intent.putExtra("maxPicturePixels", maxPicturePixels);
        activity.startActivityForResult(intent, 100);
    }


    /**
     * Inner class, so it needs a CameraHelper instance and reads that instance's disposable.
     */
    public abstract class SizeCallback {

        public abstract void onSizeReady(Camera.Size size);

        public void onSizeSelected(Camera.Size size) {
            if (disposable != null) {
                disposable.dispose();
            }
            onSizeReady(size);
        }
    }


    public void selectPreviewSize(boolean hasPicturePixelsLimit, List<Camera.Size> sizeList, final SizeCallback callback, long picturePixelsLimit) {

        final List<Camera.Size> sizeCacheList = new ArrayList<>();

        List<Camera.Size> sourceList = sizeList;

        final boolean sPicturePixelsLimit = hasPicturePixelsLimit;
        // Cap used when hasPicturePixelsLimit is false; otherwise picturePixelsLimit applies.
        final long maxPicturePixels = 2073600L;

        final long picturePixelsLimit1 = picturePixelsLimit;

        // Because the list is ascending, lastElement yields the largest size that passed both
        // filters.
        disposable = Flowable.just(sourceList)
                .map(SortListFunction.INSTANCE)
                .flatMap(Flowable::fromIterable)
                .filter(CameraHelper::isValidAspect)
                .filter(s -> {
                    int width = s.width;
                    int height = s.height;
                    boolean match;

                    if (sPicturePixelsLimit) {
                        match = (long) width * height <= picturePixelsLimit1;
                    } else {
                        match = (long) width * height <= maxPicturePixels;
                    }

                    // Rejected sizes are collected in ascending area order, so index 0 is the
                    // smallest size over the limit.
                    if (!match) {
                        sizeCacheList.add(s);
                    }

                    return match;
                })
                .lastElement()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSizeSelected, throwable -> {
                    // The error path falls back as in the empty case: the smallest oversized size,
                    // else the first entry of sizeList.
                    if (sizeCacheList.size() > 0) {
                        callback.onSizeSelected(sizeCacheList.get(0));
                    } else {
                        callback.onSizeSelected(sourceList.get(0));
                    }
                }, () -> {
                    // Runs only when no size passed. With a 2,000,000 limit and only 3840×2160 and
                    // 4000×2250 near 16:9, 3840×2160 is chosen; with nothing near 16:9, the first
                    // entry of the sorted list is used.
                    if (sizeCacheList.size() > 0) {
                        callback.onSizeSelected(sizeCacheList.get(0));
                    } else {
                        callback.onSizeSelected(sourceList.get(0));
                    }
                });
    }

    public static int compareInts(int lhs, int rhs) {
        // Three-way int comparison returning −1, 0 or 1.
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
