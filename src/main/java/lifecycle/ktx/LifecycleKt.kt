package lifecycle.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import lifecycle.ktx.q
import j.b.f1
import j.b.h3

val Lifecycle.lifecycleCoroutineScope: q
    get() {
        // Loops until a scope is registered. A failed compareAndSet means another thread won, so
        // the next pass returns its scope.
        while (true) {
            val existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(this,
                    h3.c(null, 1, null)
                            .plus(f1.g().E0()))
            // Only the scope that wins the race is registered; otherwise retry with the stored one
            if (mInternalScopeRef.compareAndSet(null, newScope)) {
                // Only the winning instance gets m; losing candidates are discarded.
                newScope.m()
                return newScope
            }
        }
    }
