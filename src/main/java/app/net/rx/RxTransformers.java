/*
 * Gives one reusable transformer for compose(): subscription work moves to RxJava's IO pool and
 * emissions move to the Android main thread, so UI code can handle results directly.
 */
package app.net.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxTransformers {
    /** Works on the IO threads and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
