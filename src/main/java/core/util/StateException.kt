/*
 * Defines an unchecked exception that carries only a message.
 */
package core.util

class StateException(message: String) : RuntimeException(message)
