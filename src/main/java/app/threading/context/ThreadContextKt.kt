/*
 * Saves and restores the thread-local state of every ThreadContextElement in a coroutine context.
 * updateThreadContext first counts those elements: with none it returns EMPTY_MARKER, with one it
 * calls that element directly, and with several it stores each old state in a ContextValues in
 * fold order. restoreThreadContext must receive that returned value with the same context, because
 * it walks the elements in the same order and reads the states back with the same cursor.
 */
package app.threading.context

import kotlinx.coroutines.ThreadContextElement
import marker.NamedMarker
import kotlin.coroutines.CoroutineContext

/**
 * Returned when the context has no such elements, so restore does nothing.
 */
val EMPTY_MARKER = NamedMarker("ZERO", 3)

// Yields the only ThreadContextElement, or the number of them when there are several
val countFold: (Any?, CoroutineContext.Element) -> Any? = { c, e ->
    when (e) {
        is ThreadContextElement<*> -> (c as? Int ?: 1).let {
            // Starting from 0, the first element replaces the 0; a second then sees a non-Int,
            // treats it as 1 and gives 2, and a third gives 3.
            if (it == 0) e else it + 1
        }
        else -> c
    }
}

/**
 * Keeps the first ThreadContextElement met and ignores any later ones.
 */
val findElementFold: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found ?: element as? ThreadContextElement<*>
    }

val captureFold: (ContextValues, CoroutineContext.Element) -> ContextValues = { c, e ->
    if (e is ThreadContextElement<*>) {
        val oldState = c.context.run {
            e.updateThreadContext(c.context)
        }
        // Each element's previous state goes into the next slot in fold order.
        c.values[c.index++] = oldState
    }
    c
}

val restoreFold: (ContextValues, CoroutineContext.Element) -> ContextValues = { c, e ->
    if (e is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST") val thread = e as ThreadContextElement<Any?>
        // The slot read here lines up with the one captureFold wrote for the same element, since
        // both folds visit elements in the same order.
        thread.restoreThreadContext(c.context, c.values[c.index++])
    }
    c
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        oldState === EMPTY_MARKER -> return
        oldState is ContextValues -> {
            // The cursor is rewound because capture left it at the end.
            oldState.index = 0
            fold(oldState, restoreFold)
        }
        else -> {
            @Suppress("UNCHECKED_CAST") (fold(
                null as ThreadContextElement<*>?,
                findElementFold
            ) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
        }
    }
}

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState is taken as the count or single element already found, skipping the
    // counting fold.
    val zero = oldState ?: fold(0, countFold)!!
    return when {
        zero == 0 -> EMPTY_MARKER
        // The slot array is sized by the count, so capture fills exactly that many slots.
        zero is Int -> fold(ContextValues(this, zero), captureFold)
        else -> (zero as ThreadContextElement<*>).updateThreadContext(this)
    }
}
