/*
 * Declares a one-argument contract whose invoke maps a P1 to R.
 */
package functions

interface Function1<P1, R> {

    fun invoke(input: P1): R
}
