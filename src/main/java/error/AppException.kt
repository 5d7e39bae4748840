package error

/**
 * Extends Throwable directly, so a catch of Exception does not catch it.
 */
open class AppException(message: String = "") : Throwable(message)
