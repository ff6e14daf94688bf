package app.camera;

import android.hardware.Camera;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SortListFunction implements Function {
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
