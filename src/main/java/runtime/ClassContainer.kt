/*
 * Requires implementers of c_2 to also expose a backing Java Class.
 */
package runtime

import ti.c_2

internal interface ClassContainer : c_2 {
    val jClass: Class<*>
}
