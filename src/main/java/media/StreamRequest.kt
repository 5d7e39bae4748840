package media

/**
 * A file to fetch for the downloader: only its URL.
 */
class StreamRequest(@JvmField val url: String)
