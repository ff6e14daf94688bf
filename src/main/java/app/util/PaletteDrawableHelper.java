/*
 * Builds a rounded card background coloured by the average of a logo resource, and hands it to the
 * callback at once on the caller's thread.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.DrawableRes;

/**
 * Card backgrounds tinted from a bank logo: a rounded drawable in the logo's average colour.
 */
public class PaletteDrawableHelper {

    public interface Callback {
        void onDrawableReady(Drawable drawable, int logoResId);
    }

    private static final PaletteDrawableHelper INSTANCE = new PaletteDrawableHelper();

    public static PaletteDrawableHelper getInstance() {
        return INSTANCE;
    }

    public void loadFromResource(Resources res, @DrawableRes int logoResId, Callback callback) {
        Bitmap logo = BitmapFactory.decodeResource(res, logoResId);
        // Scaling to 1×1 with filtering blends the logo into one pixel, and OR-ing in the top byte
        // makes it opaque. An undecodable resource gets a fixed colour.
        int color = logo == null ? 0xFF3F7CF6 : Bitmap.createScaledBitmap(logo, 1, 1, true).getPixel(0, 0) | 0xFF000000;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // 10 dp in pixels, which is 30 at density 3.
        drawable.setCornerRadius(10 * res.getDisplayMetrics().density);
        callback.onDrawableReady(drawable, logoResId);
    }
}
