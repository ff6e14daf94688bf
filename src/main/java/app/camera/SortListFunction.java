package app.camera;

import android.hardware.Camera;

import i.a.a.f.o_2;

import java.util.List;

public final class SortListFunction implements o_2 {
    public static final SortListFunction INSTANCE = new SortListFunction();

    private SortListFunction() {
    }

    @Override
    public final Object apply(Object object) throws Throwable {
        List<Camera.Size> l = (List<Camera.Size>) object;
        CameraHelper.sortBySize(l);
        return l;
    }
}
