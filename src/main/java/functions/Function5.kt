/*
 * Declares a five-parameter function type that has no members to implement.
 */
package functions

interface Function5<P1, P2, P3, P4, P5, R>
