/*
 * Contract for turning a URL string into a cache UrlKey.
 */
package app.urlkey

import app.cache.UrlKey
import java.security.NoSuchAlgorithmException

interface UrlKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun generateKey(url: String): UrlKey
}
