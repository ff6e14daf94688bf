package lifecycle.ktx

import lifecycle.ktx.e_2
import lifecycle.ktx.r0
import j.b.f1
import j.b.h3
import j.b.p0

private val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope" + ".JOB_KEY"

/**
 * Reuses the value stored under JOB_KEY; a new one is built only when that is null.
 */
fun r0.getViewModelScope(): p0 {
    var scope = this.c<p0>(JOB_KEY)

    if (scope != null) {
        return scope
    }

    return this.e(JOB_KEY, e_2(h3.c(null, 1, null)
            .plus(f1.g().E0())))
}
