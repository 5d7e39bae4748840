/*
 * Internal helpers for the coroutine dispatching code. The main one reads a DispatchedTask's
 * stored state, turns it into a success or failure Result, and resumes the given continuation with
 * it. When asked, it does this inside the continuation's thread context, which is restored even if
 * resuming throws. The others are small value helpers for ranges, one-element sets and mode
 * checks.
 */
package util.coroutines

import eventloop.DispatchedTask
import kotlin.coroutines.Continuation
import app.threading.context.DispatchedContinuation
import app.threading.context.restoreThreadContext
import app.threading.context.updateThreadContext
import java.util.Collections

/**
 * Convenience method for coercing integer value to the given range
 */
internal fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // An empty range throws before any clamping. Otherwise, with a range of 0..10, a value of 15
    // gives 10 and -3 gives 0.
    if (maximumValue < minimumValue)
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

internal fun <T> DispatchedTask<T>.dispatchResume(d: Continuation<T>, useMode: Boolean) {
    // The state is taken once, and both the exception check and the success value are read from
    // that same state. A non-null exception always produces a failure.
    val state = takeState()
    val exception = getExceptionalResult(state)

    val result = if (exception != null) {
        Result.failure<T>(exception)
    } else {
        Result.success(getSuccessfulResult<T>(state))
    }


    if (useMode) {
        // useMode requires d to be a DispatchedContinuation; any other continuation throws
        // ClassCastException here.
        val dispatcher = d as DispatchedContinuation<T>
        val context = dispatcher.context
        // The context elements stay installed only while resuming. The old values are put back in
        // finally, so the thread is left as it was even if resumeWith throws.
        val oldValue = updateThreadContext(context, dispatcher.countOrElement)
        try {
            // Invoke Continuation<T>.resumeWith(result)
            dispatcher.continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } else {
        d.resumeWith(result)
    }
}

/**
 * Collections.singleton returns an immutable set holding only value, so adding or removing throws
 * UnsupportedOperationException.
 */
internal fun <T> singletonSet(value: T): Set<T> = Collections.singleton(value)
/**
 * Only the mode values 1 and 2 count as cancellable; any other number, including 0, gives false.
 */
internal fun Int.isCancellableMode(): Boolean {
    return  this == 1 || this == 2
}
