/*
 * Groups the deep link handlers in a Set, so equal handlers appear once.
 */
package app.deeplink

class DeepLinkHandlers(val handlers: Set<DeepLinkHandler>)
