package app.eventstore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import app.download.DownloadManager;
import app.download.DownloadRequest;
import app.download.DownloadStatus;
import stream.StreamResult;
import app.record.UploadRecord;
import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class with three roles. The constructor used decides which of apply, d or g may run, since
 * each casts the four fields to its own types; the wrong pairing throws ClassCastException.
 */
// apply and g are library code (datatransport, Remote Config), in RemoteFetchHandlerLibraryParts.
public final class RemoteFetchHandler implements Consumer {
    public final Object owner;
    public final Object payload;
    public final Object emitter;
    public final Object request;

    @Override
    public final void accept(Object obj) {
        DownloadManager downloadManager = (DownloadManager) owner;
        UploadRecord downloadRecord = (UploadRecord) payload;
        Emitter downloadEmitter = (FlowableEmitter) emitter;
        DownloadRequest downloadRequest = (DownloadRequest) request;
        StreamResult streamResult = (StreamResult) obj;
        Intrinsics.checkNotNullParameter(downloadManager, "this$0");
        Intrinsics.checkNotNullParameter(downloadRecord, "$downloadRecord");
        Intrinsics.checkNotNullParameter(downloadEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(downloadRequest, "$downloadRequest");
        try {
            String etag = streamResult.etag;
            String currentEtag = downloadRecord.etag;
            // The file on disk already matches the server's etag: skip the download.
            if ((etag.length() > 0) && Intrinsics.areEqual(etag, currentEtag) && new File(downloadRecord.filePath).exists()) {
                // Only the body stream is discarded here. A failed close is ignored so Completed
                // is still emitted.
                try {
                    streamResult.stream.close();
                } catch (Exception e) {
                }
                downloadRecord.touch();
                // Completed reports the server length as both done and total bytes.
                downloadEmitter.onNext(new DownloadStatus.Completed(downloadRecord, streamResult.length, streamResult.length, streamResult.etag));
                downloadEmitter.onComplete();
                return;
            }
            // The record takes the new etag and length before any byte is written.
            downloadRecord.touch();
            Intrinsics.checkNotNullParameter(etag, "etag");
            downloadRecord.etag = etag;
            downloadRecord.totalBytes = streamResult.length;
            downloadEmitter.onNext(new DownloadStatus.Progress(downloadRecord, 0L, streamResult.length));
            FileOutputStream fileOutputStream = new FileOutputStream(downloadRequest.destination.path);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(streamResult.stream);
            // Each read emits one Progress, so the buffer size sets how many events a download
            // produces.
            byte[] buffer = new byte[downloadManager.config.bufferSize];
            long downloaded = 0;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                // A negative read means end of stream. Output is flushed and closed before
                // Completed, so subscribers see a finished file.
                if (read < 0) {
                    bufferedInputStream.close();
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    downloadRecord.touch();
                    downloadEmitter.onNext(new DownloadStatus.Completed(downloadRecord, streamResult.length, streamResult.length, streamResult.etag));
                    downloadEmitter.onComplete();
                    return;
                }
                bufferedOutputStream.write(buffer, 0, read);
                // A running long total. For example, three reads of 8192 bytes report 24576.
                downloaded += (long) read;
                downloadRecord.touch();
                downloadEmitter.onNext(new DownloadStatus.Progress(downloadRecord, downloaded, streamResult.length));
            }
        } catch (Exception e) {
            downloadRecord.touch();
            downloadEmitter.onNext(new DownloadStatus.Failed(downloadRecord, e));
            downloadEmitter.onComplete();
        }
    }

    /**
     * The download role. The emitter receives every status, and a() is always called last.
     */
    public RemoteFetchHandler(DownloadManager downloadManager, UploadRecord uploadRecord, FlowableEmitter downloadEmitter, DownloadRequest downloadRequest) {
        this.owner = downloadManager;
        this.payload = uploadRecord;
        this.emitter = downloadEmitter;
        this.request = downloadRequest;
    }
}
