/*
 * Suspend-function continuation that takes its coroutine context from the completion and, on
 * release, returns any intercepted wrapper to that context's interceptor, then marks itself
 * released.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class SuspendContinuation(completion: Continuation<Any?>?) :
    BaseContinuation(completion) {
    private val completionContext: CoroutineContext? = completion?.context

    override val context: CoroutineContext
        get() = completionContext!!

    @kotlin.jvm.Transient
    private var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val continuation = intercepted
        if (continuation != null && continuation !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(continuation)
        }
        intercepted = ReleasedContinuation
    }
}
