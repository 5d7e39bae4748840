/*
 * Declares a three-parameter function type that has no members to implement.
 */
package functions

interface Function3<P1, P2, P3, R>
