/*
 * Rx map step that sorts the emitted list of sizes by area in place and passes the same list on;
 * it has one shared instance that other classes cannot construct.
 */
package app.camera;

import android.hardware.Camera;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SortListFunction implements Function<List<Camera.Size>, List<Camera.Size>> {
    public static final SortListFunction INSTANCE = new SortListFunction();

    private SortListFunction() {
    }

    @Override
    public final List<Camera.Size> apply(List<Camera.Size> l) throws Throwable {
        CameraHelper.sortBySize(l);
        return l;
    }
}
