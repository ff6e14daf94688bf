package app.camera;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders android.util.Size values by pixel area, smallest first, using Camera2SizeUtils.compareArea.
 */
public final class SizeAreaComparator implements Comparator {
    public static final SizeAreaComparator INSTANCE = new SizeAreaComparator();

    @Override
    public final int compare(Object object1, Object object2) {
        return Camera2SizeUtils.compareArea((Size) object1, (Size) object2);
    }
}
