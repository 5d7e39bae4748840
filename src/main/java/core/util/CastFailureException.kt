/*
 * Defines a ClassCastException subclass that other classes can extend.
 */
package core.util

open class CastFailureException(message: String) : ClassCastException(message)
