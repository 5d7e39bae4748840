/*
 * Declares a nine-parameter function type that has no members to implement.
 */
package functions

interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>
