/*
 * Holds one coroutine context, a cursor and a fixed-size slot array, used to save and then restore
 * per-element thread states in the same order.
 */
package app.threading.context

import kotlin.coroutines.CoroutineContext

class ContextValues(val context: CoroutineContext, size: Int) {
    var index = 0
    val values = arrayOfNulls<Any>(size)
}
