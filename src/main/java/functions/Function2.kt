/*
 * Declares a two-argument contract whose invoke combines both inputs into R.
 */
package functions

interface Function2<P1, P2, R> {

    fun invoke(input1: P1, input2: P2): R
}
