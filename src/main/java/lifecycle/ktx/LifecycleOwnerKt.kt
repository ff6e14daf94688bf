package lifecycle.ktx

import lifecycle.ktx.q
import lifecycle.ktx.v

/**
 * Every call returns the same scope stored on this lifecycle, not a new one.
 */
val v.lifecycleScope: q
    get() = this.lifecycle.lifecycleCoroutineScope
