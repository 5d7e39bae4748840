package storage

import download.DownloadRequest
import io.reactivex.Observable

/**
 * The app's file downloader.
 */
interface ExternalStorage {
    /**
     * Downloads every item of [request] in order, reporting progress, then the stored files.
     */
    fun download(request: DownloadRequest): Observable<DownloadResult>

    /**
     * Stops the downloads that are still running.
     */
    fun clear()
}
