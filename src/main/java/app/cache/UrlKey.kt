package app.cache

/**
 * The names a downloaded URL is kept under: the file name from the URL, the stored name (hash of
 * the URL plus extension), the extension and the URL itself.
 */
class UrlKey(
    @JvmField val fileName: String,
    @JvmField val encodedFileName: String,
    @JvmField val suffix: UrlSuffix,
    @JvmField val url: String
)
