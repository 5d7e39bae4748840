/*
 * Wraps a thrown exception in Failure, which compares equal by that exception, and lets callers
 * pull the exception out of any value.
 */
package core.util

import java.io.Serializable

class Result<out T> : Serializable {
    class Failure(
                    val exception: Throwable) : Serializable {

        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = when (value) {
            is Failure -> value.exception
            else -> null
        }
    }
}
