/*
 * Holds a mutable list of cookie entries, each with key, optional value, domain, lifetime and
 * creation time.
 */
package app.cookies

data class Cookie(
    val cookieItems: MutableList<CookieItem>
) {
    data class CookieItem(
        val key: String,
        val value: String?,
        val domain: String?,
        val maxAgeSeconds: Long?,
        val createdAtMillis: Long?
    )

}
