/*
 * Declares a parameterless supplier whose get returns a value of R.
 */
package functions

interface Function0<R> {
    fun get(): R
}
