/*
 * Derives a cache key from a URL: the file name and extension come from the path with any query
 * removed, and the hashed part is an MD5 hex of the full URL with the extension appended.
 */
package app.urlkey

import app.cache.UrlKey
import app.cache.UrlSuffix
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class UrlCacheKeyFactory : UrlKeyFactory {

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(url: String): UrlKey {
        val invariantUrl: String = if (url.contains("?")) {
            url.substring(0, url.indexOf("?"))
        } else {
            url
        }

        //Getting the filename
        val name = invariantUrl.substring(invariantUrl.lastIndexOf("/") + 1)
        val fileName = name.substring(0, name.lastIndexOf("."))

        //Getting the file extension
        val extension = if (url.contains("?")) {
            url.substring(0, url.indexOf("?"))
        } else {
            url
        }

        val path = extension.substring(extension.lastIndexOf("/") + 1)
        val urlSuffix = UrlSuffix(path.substring(path.lastIndexOf(".")))

        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        // The query is still in the hashed bytes, so the same file with different query strings
        // gets different keys.
        val messageDigest: ByteArray = digest.digest(url.toByteArray())

        // Create the Hex String
        val uHashText = StringBuilder(BigInteger(1, messageDigest)
            .toString(16))
        // Prepend 0s when necessary to keep a fixed length of 32 characters
        while (uHashText.length < 32) {
            uHashText.insert(0, "0")
        }
        uHashText.append(urlSuffix.unwrap())
        return UrlKey(fileName, uHashText.toString(), urlSuffix, url)
    }
}
