/*
 * Chooses one Size from an array to fit a pixel budget. findBestSize copies the array into a list
 * and sorts it with SizeAreaComparator. It then walks the list, using isValidAspect to drop sizes
 * whose width-to-height ratio is far from 16:9, and returns the first remaining size within the
 * limit. Oversized matches, and then the sorted list itself, serve as fallbacks. compareArea and
 * compareInts stand alone. Every method is static and keeps no state, and the class needs API 21
 * for android.util.Size.
 */
package app.camera;

import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Camera2SizeUtils {

    // smallest near-16:9 size within the pixel limit, else the smallest near-16:9 size, else the smallest size
    public static Size findBestSize(Size[] sizeList, long pixelsLimit) {
        // Example: given 640x480, 1280x720 and 1920x1080 with a limit of 1,000,000, 640x480 is
        // skipped for its 1.333 ratio and 1280x720 (921,600 pixels) is returned at once. With a
        // limit of 500,000, both 16:9 sizes go to temp and 1280x720 is returned from it.
        List<Size> temp = new ArrayList<>();

        List<Size> sizes = Arrays.asList(sizeList);

        // Arrays.asList writes through to the caller's array, so the list is copied before sorting
        // to leave that array untouched.
        sizes = new ArrayList<>(sizes);

        Collections.sort(sizes, SizeAreaComparator.INSTANCE);

        Iterator<Size> iterator = sizes.iterator();

        while (iterator.hasNext()) {
            Size s = iterator.next();
            if (!isValidAspect(s)) {
                continue;
            }
            // The width is widened to long before the multiplication, so the product is computed
            // in long and cannot wrap before the comparison.
            boolean available = (long) s.getWidth() * s.getHeight() <= pixelsLimit;
            if (available) {
                return s;
            } else {
                // Oversized near-16:9 sizes are collected in ascending order, so temp.get(0) is
                // the smallest of them.
                temp.add(s);
            }
        }

        if (temp.size() > 0) {
            return temp.get(0);
        }

        // An empty sizeList throws IndexOutOfBoundsException here.
        return sizes.get(0);
    }

    public static boolean isValidAspect(Size size) {
        // A height of 0 makes the ratio infinite, or NaN when the width is also 0. Both fail the
        // range test below.
        double ratio = (double) size.getWidth() / (double) size.getHeight();
        // 16:9 (1.778) passes, while 4:3 (1.333) and 2:1 are rejected. Portrait sizes, with a
        // ratio below 1, always fail.
        return ratio > 1.68D && ratio < 1.87D;
    }

    public static int compareArea(Size lhs, Size rhs) {
        // Positive when lhs has more pixels. For example, 1280x720 against 640x480 gives 921,600 -
        // 307,200 = 614,400.
        return lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight();
    }

    public static int compareInts(int lhs, int rhs) {
        // Returns -1, 0 or 1 by comparing rather than subtracting, so compareInts(3, 7) is -1.
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
