package download

/**
 * One file of a download: its URL.
 */
class DownloadRequestItem(@JvmField val url: String)
