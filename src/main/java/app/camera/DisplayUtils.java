/*
 * Screen helpers: dp/px conversion by display density, navigation bar detection and height, and a
 * File in the cache's images folder.
 */
package app.camera;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;

public class DisplayUtils {

    public static File getCacheFile(Context context, String fileName) {
        // Creates the folder if needed but not the file; this is the same folder saveBitmapToCache
        // writes to.
        File cache = new File(context.getCacheDir(), "images");
        if (!cache.exists()) cache.mkdirs();
        return new File(cache, fileName);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 24 dp at density 3.0 is 72 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        // Below API 17 a 48 dp bar is assumed. Otherwise the system dimension is used only when it
        // exists and hasNavigationBar is true, else 0.
        if (Build.VERSION.SDK_INT < 17) {
            return dpToPx(context, 48);
        }
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        if (resourceId > 0 && hasNavigationBar(context)) {
            navigationBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    public static boolean hasNavigationBar(Context activity) {
        if (Build.VERSION.SDK_INT < 17) {
            return true;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // Any gap between the full physical metrics and the app's usable metrics, in either
        // dimension, counts as a bar.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 144 px at density 3.0 gives 48 dp.
        return (int) (px / scale + 0.5f);
    }
}
