/*
 * Downloads a request's files one after another on the subscribing thread, blocking on each load,
 * and reports progress and the outcome as DownloadResult items. For each URL, downloadFile first
 * checks whether the recorded copy can be reused, by age and then by ETag. Otherwise it streams
 * the body to disk and records it. Every subscription is added to one CompositeDisposable, so
 * clear disposes all running downloads, and the loop notices this before its next file.
 */
package storage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.recorder.FileInfo
import app.recorder.FindRecordTask
import app.recorder.InsertRecordTask
import app.recorder.RecordDao2
import app.storage.FolderProvider
import app.storage.PublicFolderProvider
import app.urlkey.UrlCacheKeyFactory
import app.urlkey.UrlKeyFactory
import com.welbetro.filebox.recorder.client.RecordDatabase
import download.DownloadRequest
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import media.StreamRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Single
import stream.StreamResult
import java.io.IOException
import stream.StreamLoader
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads files into [StorageConfig.folderName] of the configured location. Each file is stored
 * under its URL key (hash of the URL plus extension) and recorded in the record database with its
 * ETag and length. A file that is recorded, still on disk and either younger than the config's
 * time to live or unchanged on the server (same ETag) is not written again.
 */
class ExternalStorageImpl(
    context: Context,
    private val config: StorageConfig,
    private val streamLoader: StreamLoader = OkHttpStreamLoader(OkHttpClient()),
    private val folderProvider: FolderProvider = PublicFolderProvider(),
    private val keyFactory: UrlKeyFactory = UrlCacheKeyFactory()
) : ExternalStorage {

    private val appContext = context.applicationContext

    /**
     * The database opens on the first record lookup rather than at construction, and only once per
     * instance.
     */
    private val recordDao: RecordDao2 by lazy {
        Room.databaseBuilder(appContext, RecordDatabase::class.java, RECORD_DATABASE).build().recordDao() as RecordDao2
    }

    private val downloads = CompositeDisposable()

    override fun download(request: DownloadRequest): Observable<DownloadResult> =
        Observable.create<DownloadResult> { emitter ->
            val stored = ArrayList<FileInfo>()
            try {
                val folder = folderProvider.getFolder(config.folderName)
                // An empty request never divides: the loop is skipped and Completed carries an
                // empty list.
                val count = request.items.size
                // Disposal is checked only between files, so a file that is already loading is
                // finished and recorded. Returning here sends neither a final result nor
                // onComplete.
                request.items.forEachIndexed { index, item ->
                    if (emitter.isDisposed) return@create
                    // Progress is a Float. With 3 items and half of the second file done, it is (1
                    // + 0.5) / 3 = 0.5.
                    stored.add(downloadFile(item.url, folder) { done ->
                        emitter.onNext(DownloadResult.InProgress((index + done) / count))
                    })
                }
                emitter.onNext(DownloadResult.Completed(stored))
            } catch (e: Exception) {
                // A failure ends the loop and is sent as an item rather than through onError. It
                // carries the files stored before the failing one.
                emitter.onNext(DownloadResult.Failed(stored, e))
            }
            emitter.onComplete()
        }.doOnSubscribe { downloads.add(it) }

    override fun clear() {
        downloads.clear()
    }

    private fun downloadFile(url: String, folder: File, onProgress: (Float) -> Unit): FileInfo {
        val now = System.currentTimeMillis()
        val record = findRecord(url)
        // With timeToLive 60000 and createdAt 10000, a call at 70000 gives an age of 60000, which
        // is not below the limit, so the server is asked.
        if (record != null && now - record.createdAt < config.timeToLive && File(record.filePath).exists()) {
            onProgress(1f)
            return record
        }
        val key = keyFactory.generateKey(url)
        val file = File(folder, key.encodedFileName)
        val result = streamLoader.load(StreamRequest(url)).blockingGet()
        // An empty ETag never counts as unchanged. On a match the body is closed unread and the
        // old record is returned with its old createdAt, so the next call asks the server again.
        if (result.etag.isNotEmpty() && result.etag == record?.etag && File(record.filePath).exists()) {
            result.stream.close()
            onProgress(1f)
            return record
        }
        result.stream.use { input ->
            FileOutputStream(file).buffered().use { output ->
                val buffer = ByteArray(BUFFER_SIZE)
                var done = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // With a length of 0 or less no partial progress is sent, only the final 1.
                    if (result.length > 0) onProgress(done.toFloat() / result.length)
                }
            }
        }
        onProgress(1f)
        val written = FileInfo(
            url, key.fileName, key.encodedFileName, key.suffix.unwrap(), file.absolutePath,
            now, now, result.etag, file.length()
        )
        // The record is inserted only after the copy has finished, so a copy that throws leaves no
        // record.
        InsertRecordTask(recordDao, written).call()
        return written
    }

    private fun findRecord(url: String): FileInfo? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM record_entity WHERE url = ?", 1)
        query.bindString(1, url)
        // A failed lookup counts as no record, so the file is downloaded again.
        return try {
            FindRecordTask(recordDao, query).call()
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val RECORD_DATABASE = "record_database"
        private const val BUFFER_SIZE = 8192
    }
}

/**
 * Loads a URL with OkHttp: the stream, its length and its ETag ("" when absent). The tree's
 * RequestFactory runs on the file-download library's lambdas, which stay out of the build.
 */
private class OkHttpStreamLoader(private val client: OkHttpClient) : StreamLoader {
    /**
     * The call blocks the subscribing thread. A non-success status closes the response and throws
     * its message as an IOException, which download reports as Failed.
     */
    override fun load(request: StreamRequest): Single<StreamResult> = Single.fromCallable {
        val response = client.newCall(Request.Builder().url(request.url).build()).execute()
        if (!response.isSuccessful) {
            val message = response.message()
            response.close()
            throw IOException(message)
        }
        val body = response.body()!!
        StreamResult(request, body.byteStream(), body.contentLength(), response.header("ETag") ?: "")
    }
}
