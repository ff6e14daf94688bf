package lifecycle.ktx

import androidx.annotation.MainThread
import lifecycle.ktx.r0
import lifecycle.ktx.u0

/**
 * Reified VM lets callers skip passing the class to a.
 */
@MainThread
inline fun <reified VM : r0> u0.getViewModel(): VM =
        this.a(VM::class.java)
