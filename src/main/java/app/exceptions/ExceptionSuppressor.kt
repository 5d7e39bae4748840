/*
 * Implements a by adding the second throwable as suppressed.
 */
package app.exceptions

import ki.a_2

open class ExceptionSuppressor : a_2() {
    override fun a(exceptionToThrow: Throwable, exception: Throwable) {
        exceptionToThrow.addSuppressed(exception)
    }
}
