/*
 * Declares a four-parameter function type that has no members to implement.
 */
package functions

interface Function4<P1, P2, P3, P4, R>
