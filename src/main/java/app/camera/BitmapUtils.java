/*
 * Static bitmap helpers for captured photos. They decode a file scaled to a pixel budget, crop a
 * fixed region, scale with a top trim, turn tall images sideways, and write JPEGs to the cache's
 * images folder.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Linear shrink factor so that width×height fits the limit: 4000×3000 against 3,000,000 gives
     * sqrt(4) = 2, and at or under the limit the factor is 1.
     */
    public static double calculateSampleScale(BitmapFactory.Options bSize, long fileSizeLimitBytes) {
        long area = bSize.outWidth * bSize.outHeight;
        if (area > fileSizeLimitBytes) {
            return Math.sqrt((double) area / (double) fileSizeLimitBytes);
        }
        return 1.0D;
    }

    public static Bitmap decodeScaledBitmap(File file, long fileSizeLimitBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode reads the dimensions without loading pixels; the full decode is
        // then resized by dividing each side by the scale.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.toString(), options);

        double sampleScale = calculateSampleScale(options, fileSizeLimitBytes);

        Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) ((double) options.outWidth / sampleScale), (int) ((double) options.outHeight / sampleScale), false);

        return bitmap;
    }

    public static Bitmap cropGuideFrame(Context context, Bitmap origin) {
        // The region is set on a 1280×720 grid scaled to the real size, with x further stretched
        // by 1280 / (1280 − 2 × bar height in dp); a 1920×1080 image with no bar crops x 78, y
        // 120, 1344×882.
        double xScale = (double) origin.getWidth() / 1280.0D;
        double yScale = (double) origin.getHeight() / 720.0D;

        int screenWidth = 1280;
        double cWidth = (double) screenWidth / (double) (screenWidth - DisplayUtils.pxToDp(context, DisplayUtils.getNavigationBarHeight(context)) * 2);
        xScale = xScale * cWidth;

        return Bitmap.createBitmap(origin, (int) ((xScale * 52D) + 0.5), (int) ((yScale * 80D) + 0.5), (int) ((xScale * 896D) + 0.5), (int) ((yScale * 588D) + 0.5));
    }

    public static Bitmap scaleAndTrim(Context context, Bitmap photo, int scale) {
        // Each side is divided with integer division; above API 19 the top dpToPx(24)/scale rows
        // are then removed.
        Bitmap bitmap = Bitmap.createScaledBitmap(photo, photo.getWidth() / scale, photo.getHeight() / scale, false);
        if (Build.VERSION.SDK_INT <= 19) {
            return bitmap;
        }
        int trim = DisplayUtils.dpToPx(context, 24f) / scale;
        return Bitmap.createBitmap(bitmap, 0, trim, bitmap.getWidth(), bitmap.getHeight() - trim);
    }

    public static Bitmap rotateToPortrait(Bitmap origin) {
        int w = origin.getWidth();
        int h = origin.getHeight();
        // Wide or square images come back unchanged; taller ones are rotated by −90 degrees so
        // width and height swap.
        if (w >= h) {
            return origin;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(-90f);
        return Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
    }

    public static File saveBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        File cache = new File(context.getCacheDir(), "images");
        if (!cache.exists()) cache.mkdirs();
        File file = new File(cache, fileName);
        try {
            if (file.exists()) file.delete();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // The bitmap is recycled here, so callers must not draw it afterwards; on IOException
            // the returned file may be missing or incomplete.
            bitmap.recycle();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
