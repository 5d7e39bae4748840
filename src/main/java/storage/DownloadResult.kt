package storage

import app.recorder.FileInfo

/**
 * The state of a download: running with its [InProgress.progress] (0..1), finished with the
 * records of the stored files, or failed with the files stored until then.
 */
sealed class DownloadResult {
    class InProgress(@JvmField val progress: Float) : DownloadResult()

    class Completed(@JvmField val items: List<FileInfo>) : DownloadResult()

    class Failed(@JvmField val items: List<FileInfo>, @JvmField val throwable: Throwable) : DownloadResult()
}
