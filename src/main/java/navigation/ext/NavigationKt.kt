/*
 * Adds findDestination to b, returning whatever y yields for target.
 */
package navigation.ext

import navigation.ext.b
import navigation.ext.d_2

public fun b.findDestination(target: d_2): b.e_2? {
    return y(target)
}
