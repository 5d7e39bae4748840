/*
 * A Throwable whose only content is the given cause.
 */
package app.error

internal class WrappedThrowable(cause: Throwable) : Throwable(cause)
