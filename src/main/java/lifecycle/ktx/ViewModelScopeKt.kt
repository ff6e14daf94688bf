/*
 * Gives each ViewModel one coroutine scope, stored under a tag key, running on a supervisor job
 * with the immediate main dispatcher.
 */
package lifecycle.ktx

import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope" + ".JOB_KEY"

fun ViewModel.getViewModelScope(): CoroutineScope {
    var scope = this.getTag<CoroutineScope>(JOB_KEY)

    if (scope != null) {
        return scope
    }

    // If another scope was stored first, setTagIfAbsent returns that one instead.
    return this.setTagIfAbsent(JOB_KEY, CloseableCoroutineScope(SupervisorJob()
            .plus(Dispatchers.Main.immediate)))
}
