/*
 * Throwable holding only a message, used for HTTP error reports.
 */
package app.network

class HttpErrorException(reason: String) : Throwable(reason)
