package lifecycle.ktx

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Adds an observer that forwards every change to [onChanged] to the [LiveData].
 *
 * @param owner The LifecycleOwner which controls the observer
 * @param onChanged The callback that will be called when data is changed.
 * @return The observer that was added.
 */
@MainThread
inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline onChanged: (t: T?) -> Unit)
        : Observer<T> {
    // The same object passed to observe is returned, since each call builds a distinct wrapper.
    val wrappedObserver = object : Observer<T> {
        override fun onChanged(t: T) {
            // T arrives as the non-null type but is forwarded to a callback typed T?.
            onChanged(t)
        }
    }
    observe(owner, wrappedObserver)
    return wrappedObserver
}
