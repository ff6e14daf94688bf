package lifecycle.ktx

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import lifecycle.ktx.h0
import lifecycle.ktx.v

/**
 * Adds an observer that forwards every change to [onChanged] to the [LiveData].
 *
 * @param owner The LifecycleOwner which controls the observer
 * @param onChanged The callback that will be called when data is changed.
 * @return The observer that was added.
 */
@MainThread
inline fun <T> LiveData<T>.observe(owner: v, crossinline onChanged: (t: T?) -> Unit)
        : h0<T> {
    // The same object passed to i is returned, since each call builds a distinct wrapper.
    val wrappedObserver = object : h0<T> {
        override fun a(t: T) {
            // T arrives as the non-null type but is forwarded to a callback typed T?.
            onChanged(t)
        }
    }
    i(owner, wrappedObserver)
    return wrappedObserver
}
