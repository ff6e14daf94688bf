/*
 * Raw Comparator that casts both arguments to Camera.Size and orders them by area, smallest first;
 * sortBySize uses its single instance.
 */
package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

public final class CameraSizeAreaComparator implements Comparator {
    public static final CameraSizeAreaComparator INSTANCE = new CameraSizeAreaComparator();

    @Override
    public final int compare(Object object1, Object object2) {
        return CameraHelper.compareArea((Camera.Size) object1, (Camera.Size) object2);
    }
}
