/*
 * An application exception that carries only a message.
 */
package errors

import error.AppException

class ApiMessageException(message: String) : AppException(message)
