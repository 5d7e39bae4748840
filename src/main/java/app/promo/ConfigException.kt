/*
 * Extends Throwable directly rather than Exception and carries only a possibly null message.
 */
package app.promo

class ConfigException(detailMessage: String?) : Throwable(detailMessage)
