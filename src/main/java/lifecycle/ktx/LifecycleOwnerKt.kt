/*
 * Exposes an owner's lifecycle coroutine scope by delegating to its Lifecycle.
 */
package lifecycle.ktx

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = this.lifecycle.lifecycleCoroutineScope
