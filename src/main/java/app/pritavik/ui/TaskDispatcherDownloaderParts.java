/*
 * Runs three steps of a file download over reactive emitters, with owner and payload holding each
 * step's two inputs. Kind 14's a starts a download: it copies the request's DownloadRecord with
 * the current time, emits a Downloading state, fetches the stream through the Downloader's
 * RequestFactory and wires a DownloadStreamConsumer with a kind-15 instance as the error handler.
 * Kind 15's d deletes that record and emits a DownloadState.Error. Kind 16's b performs the HTTP
 * request through the RequestFactory's client. It then hands a StreamResult with the body stream,
 * length and ETag to its emitter, or signals an IOException.
 */
package app.pritavik.ui;

import android.content.Context;

import androidx.lifecycle.q_2;
import androidx.work.ListenableWorker;

import bj.d0_2;
import bj.f0_2;
import bj.y_2;
import bj.z_2;

import com.talmetec.inreports.R;
import com.talmetec.inreports.worker.pritavik.PritaVikWorker;
import com.talmetec.inreports.worker.rennotec.RennoTecWorker;
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker;
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker;

import app.common.ImageBindingAdapters;

import app.data.RequestFactory;

import database.PritaVik;

import dh.s_2;
import dh.t_2;
import dh.u_2;
import dh.w_2;

import download.DownloadStreamConsumer;

import downloader.DownloadRequest;
import downloader.DownloadState;
import downloader.Downloader;

import notification.FollowNotification;

import app.notify.followers.PritaVikWorkResult;

import app.notification2.NotificationChannelConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ke.a0_2;

import torbetra.TorbeTra;

import preferences.JsonPreferenceStore;

import app.readtime.LastReadTime;

import record.DownloadRecord;

import request.DownloaderClientRequest;

import app.resource.Resource;

import app.search.SearchFragmentViewModel;

import app.secret.AddNewSecretViewModel;

import app.settings2.SettingsViewModel;
import app.settings2.SettingsViewState;

import app.settings.SettingsData;

import notification.stalker.StalkerHighlightNotification;

import app.notification3.NotificationContentFactory;

import app.stories2.StoryViewerEntity;

import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel;

import stream.StreamResult;


/**
 * Kinds 14, 15 and 16 of TaskDispatcher: lambdas of the file-download library (Downloader,
 * DownloadRecord, DownloaderClientRequest, RequestFactory), a library that no registry serves and
 * whose classes are not in the tree. They stay out of the build (not-built.txt).
 */
public final class TaskDispatcherDownloaderParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class TaskDispatcher implements jh.e_2, dh.i_2, w_2 {
    /**
     * a, b and d cast owner and payload without checking kind. Each must be called only on an
     * instance built by its own constructor, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public void a(dh.h_2 emitter) {
        DownloadRequest downloadRequest = (DownloadRequest) this.owner;
        Downloader downloader = (Downloader) this.payload;
        w.e_2.e(downloadRequest, "$downloadRequest");
        w.e_2.e(downloader, "this$0");
        DownloadRecord downloadRecord = downloadRequest.record;
        long time = new Date().getTime();
        String url = downloadRecord.url;
        String originalFilePath = downloadRecord.originalFilePath;
        String fileName = downloadRecord.fileName;
        String encodedFileName = downloadRecord.encodedFileName;
        String fileExtension = downloadRecord.fileExtension;
        long downloadedBytes = downloadRecord.downloadedBytes;
        String etag = downloadRecord.etag;
        long totalBytes = downloadRecord.totalBytes;
        w.e_2.e(url, "url");
        w.e_2.e(originalFilePath, "originalFilePath");
        w.e_2.e(fileName, "fileName");
        w.e_2.e(encodedFileName, "encodedFileName");
        w.e_2.e(fileExtension, "fileExtension");
        w.e_2.e(etag, "etag");
        // This builds a fresh record with the same fields as the request's record, except that the
        // current time fills the slot between fileExtension and downloadedBytes.
        DownloadRecord record = new DownloadRecord(url, originalFilePath, fileName, encodedFileName, fileExtension, time, downloadedBytes, etag, totalBytes);
        // A Downloading state with zero for both counts is emitted before the fetch starts, so
        // observers see a state before any bytes arrive.
        emitter.e(new DownloadState.Downloading(record, 0L, 0L));
        t_2<StreamResult> streamSingle = downloader.requestFactory.fetch(new DownloaderClientRequest(downloadRequest.record.url, 2));
        s_2 scheduler = ci.a_2.c;
        t_2 scheduledSingle = streamSingle.m(scheduler).h(scheduler);
        DownloadStreamConsumer streamConsumer = new DownloadStreamConsumer(downloader, record, emitter, downloadRequest);
        // The error handler gets the new record, not downloadRequest.record, so a failure deletes
        // and reports the copy. Its d casts the value to Throwable.
        TaskDispatcher errorConsumer = new TaskDispatcher(record, emitter);
        scheduledSingle.a(new nh.h_2<>(streamConsumer, errorConsumer));
    }

    @Override
    public void b(u_2 emitter) {
        DownloaderClientRequest downloaderClientRequest = (DownloaderClientRequest) this.owner;
        RequestFactory requestFactory = (RequestFactory) this.payload;
        w.e_2.e(downloaderClientRequest, "$downloaderClientRequest");
        w.e_2.e(requestFactory, "this$0");
        try {
            z_2.a_2 builder = new z_2.a_2();
            builder.g(downloaderClientRequest.url);
            z_2 request = builder.a();
            d0_2 response = ((y_2) requestFactory.okHttpClient.a(request)).a();
            f0_2 responseBody = response.u;
            // Without a body the stream is null and the length below is 0. A missing ETag header
            // becomes an empty string.
            InputStream inputStream = responseBody == null ? null : responseBody.l().v0();
            f0_2 lengthBody = response.u;
            long contentLength = lengthBody == null ? 0L : lengthBody.a();
            String etagHeader = response.t.c("ETag");
            String etag = etagHeader == null ? "" : etagHeader;
            if (response.c()) {
                w.e_2.c(inputStream);
                // The stream leaves here unclosed inside StreamResult, so whoever consumes the
                // result must close it.
                StreamResult streamResult = new StreamResult(downloaderClientRequest, inputStream, contentLength, etag);
                ((th.a_2.a_3) emitter).a(streamResult);
            } else {
                // On the other branch, the text in response.r becomes the IOException message. Any
                // opened stream is closed first, and a failed close is ignored.
                String message = response.r;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                IOException ioException = new IOException(message);
                // When the emitter's b returns false, the exception is passed to bi.a_2.c instead.
                if (!((th.a_2.a_3) emitter).b(ioException)) {
                    bi.a_2.c(ioException);
                }
            }
        } catch (Exception e) {
            if (!((th.a_2.a_3) emitter).b(e)) {
                bi.a_2.c(e);
            }
        }
    }

    @Override
    public void d(Object value) {
        switch (this.kind) {
            default:
                DownloadRecord downloadRecord = (DownloadRecord) this.owner;
                dh.f_2 downloadEmitter = (dh.h_2) this.payload;
                Throwable throwable = (Throwable) value;
                w.e_2.e(downloadRecord, "$downloadRecord");
                w.e_2.e(downloadEmitter, "$emitter");
                // The record is deleted before the Error state is emitted, and a() follows the
                // Error.
                downloadRecord.delete();
                w.e_2.d(throwable, "it");
                downloadEmitter.e(new DownloadState.Error(downloadRecord, throwable));
                downloadEmitter.a();
                return;
        }
    }

    public TaskDispatcher(DownloaderClientRequest downloaderClientRequest, RequestFactory requestFactory) {
        this.kind = 16;
        this.owner = downloaderClientRequest;
        this.payload = requestFactory;
    }

    public TaskDispatcher(DownloadRecord downloadRecord, dh.h_2 emitter) {
        this.kind = 15;
        this.owner = downloadRecord;
        this.payload = emitter;
    }

    /**
     * Kinds are numbered 14 to 16 by constructor. The fields carry no types, so the kind alone
     * records what owner and payload hold.
     */
    public TaskDispatcher(DownloadRequest downloadRequest, Downloader downloader) {
        this.kind = 14;
        this.owner = downloadRequest;
        this.payload = downloader;
    }
    }
}
