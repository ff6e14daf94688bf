package lifecycle.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Lifecycle.lifecycleCoroutineScope: LifecycleCoroutineScope
    get() {
        // Loops until a scope is registered. A failed compareAndSet means another thread won, so
        // the next pass returns its scope.
        while (true) {
            val existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(this,
                    SupervisorJob()
                            .plus(Dispatchers.Main.immediate))
            // Only the scope that wins the race is registered; otherwise retry with the stored one
            if (mInternalScopeRef.compareAndSet(null, newScope)) {
                // Only the winning instance gets register; losing candidates are discarded.
                newScope.register()
                return newScope
            }
        }
    }
