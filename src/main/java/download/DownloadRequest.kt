package download

/**
 * The files to download together, in order.
 */
class DownloadRequest(@JvmField val items: List<DownloadRequestItem>)
