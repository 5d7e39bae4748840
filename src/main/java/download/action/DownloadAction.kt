package download.action

/**
 * Download action recorded at [actionTimeInUnix]
 */
data class DownloadAction(val actionTimeInUnix : Long)
