package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import app.download.DownloadManager;
import app.download.DownloadRequest;
import app.download.DownloadStatus;
import stream.StreamResult;
import app.record.UploadRecord;

/**
 * One class with three roles. The constructor used decides which of apply, d or g may run, since
 * each casts the four fields to its own types; the wrong pairing throws ClassCastException.
 */
public final class RemoteFetchHandler implements CursorUtils.CursorFunction, sc.a_2, jh.e_2 {
    public final Object owner;
    public final Object payload;
    public final Object emitter;
    public final Object request;

    /**
     * Expects a CursorUtils, a query string, a Map and a builder in the four fields.
     */
    @Override
    public final Object apply(Object obj) {
        CursorUtils cursorUtils = (CursorUtils) this.owner;
        String query = (String) this.payload;
        Map map = (Map) this.emitter;
        y9.a_2.a_3 builder = (y9.a_2.a_3) this.request;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(cursorUtils);
        return (y9.a_2) CursorUtils.readCursor(database.rawQuery(query, new String[0]), new o5.b_2(cursorUtils, map, builder));
    }

    @Override
    public final void d(Object obj) {
        DownloadManager downloadManager = (DownloadManager) owner;
        UploadRecord downloadRecord = (UploadRecord) payload;
        dh.f_2 downloadEmitter = (dh.h_2) emitter;
        DownloadRequest downloadRequest = (DownloadRequest) request;
        StreamResult streamResult = (StreamResult) obj;
        w.e_2.e(downloadManager, "this$0");
        w.e_2.e(downloadRecord, "$downloadRecord");
        w.e_2.e(downloadEmitter, "$emitter");
        w.e_2.e(downloadRequest, "$downloadRequest");
        try {
            String etag = streamResult.etag;
            String currentEtag = downloadRecord.etag;
            // The file on disk already matches the server's etag: skip the download.
            if ((etag.length() > 0) && w.e_2.a(etag, currentEtag) && new File(downloadRecord.filePath).exists()) {
                // Only the body stream is discarded here. A failed close is ignored so Completed
                // is still emitted.
                try {
                    streamResult.stream.close();
                } catch (Exception e) {
                }
                downloadRecord.touch();
                // Completed reports the server length as both done and total bytes.
                downloadEmitter.e(new DownloadStatus.Completed(downloadRecord, streamResult.length, streamResult.length, streamResult.etag));
                downloadEmitter.a();
                return;
            }
            // The record takes the new etag and length before any byte is written.
            downloadRecord.touch();
            w.e_2.e(etag, "etag");
            downloadRecord.etag = etag;
            downloadRecord.totalBytes = streamResult.length;
            downloadEmitter.e(new DownloadStatus.Progress(downloadRecord, 0L, streamResult.length));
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
                    downloadEmitter.e(new DownloadStatus.Completed(downloadRecord, streamResult.length, streamResult.length, streamResult.etag));
                    downloadEmitter.a();
                    return;
                }
                bufferedOutputStream.write(buffer, 0, read);
                // A running long total. For example, three reads of 8192 bytes report 24576.
                downloaded += (long) read;
                downloadRecord.touch();
                downloadEmitter.e(new DownloadStatus.Progress(downloadRecord, downloaded, streamResult.length));
            }
        } catch (Exception e) {
            downloadRecord.touch();
            downloadEmitter.e(new DownloadStatus.Failed(downloadRecord, e));
            downloadEmitter.a();
        }
    }

    @Override
    public final Object g(sc.i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) owner;
        sc.i_2 installationId = (sc.i_2) payload;
        sc.i_2 installationToken = (sc.i_2) emitter;
        Date date = (Date) request;
        int[] staticValues = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(handler);
        if (!installationId.m()) {
            return sc.l_2.d(new lf.d_2("Firebase Installations failed to get installation ID for fetch.", installationId.h()));
        }
        if (!installationToken.m()) {
            return sc.l_2.d(new lf.d_2("Firebase Installations failed to get installation auth token for fetch.", installationToken.h()));
        }
        String id = (String) installationId.i();
        String token = ((com.google.firebase.installations.a_2) installationToken.i()).a();
        try {
            com.google.firebase.remoteconfig.internal.a_2.a_3 fetch = handler.a(id, token, date);
            // When fetch.a is 0, the result chains through handler.e.c on handler.c. Any other
            // value is returned as a completed task.
            return fetch.a != 0 ? sc.l_2.e(fetch) : handler.e.c(fetch.b).n(handler.c, new j9.a_2(fetch));
        } catch (lf.e_2 e) {
            return sc.l_2.d(e);
        }
    }

    public RemoteFetchHandler(com.google.firebase.remoteconfig.internal.a_2 handler, sc.i_2 installationIdTask, sc.i_2 installationTokenTask, Date date) {
        this.owner = handler;
        this.payload = installationIdTask;
        this.emitter = installationTokenTask;
        this.request = date;
    }

    /**
     * The download role. The emitter receives every status, and a() is always called last.
     */
    public RemoteFetchHandler(DownloadManager downloadManager, UploadRecord uploadRecord, dh.h_2 downloadEmitter, DownloadRequest downloadRequest) {
        this.owner = downloadManager;
        this.payload = uploadRecord;
        this.emitter = downloadEmitter;
        this.request = downloadRequest;
    }
}
