package app.cache

/**
 * A file name's extension with its dot, e.g. ".jpg".
 */
class UrlSuffix(private val value: String) {
    fun unwrap(): String = value
}
