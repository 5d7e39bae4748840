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
 * Each instance serves as one small callback. The constructor used fixes kind, and kind picks the
 * branch in c() and d(). owner and payload hold the two captured values, and their types depend on
 * kind. A method only works for the kinds whose constructor stored the types it casts; any other
 * kind fails with ClassCastException.
 */
public final class TaskDispatcher implements jh.e_2, ca.b_2.a_2, cf.a_2.a_3, r9.h_2, sc.a_2, dh.i_2, w_2 {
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
        // Only the record's time field is replaced with the current time; every other field,
        // including downloadedBytes, is copied unchanged.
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
        // From here on, the stream consumer and the error handler both receive this copy rather
        // than downloadRequest.record, so Error states carry the new time.
        DownloadRecord record = new DownloadRecord(url, originalFilePath, fileName, encodedFileName, fileExtension, time, downloadedBytes, etag, totalBytes);
        // Downloading is emitted with zero progress before the request starts, so subscribers see
        // the state change at once.
        emitter.e(new DownloadState.Downloading(record, 0L, 0L));
        t_2<StreamResult> streamSingle = downloader.requestFactory.fetch(new DownloaderClientRequest(downloadRequest.record.url, 2));
        s_2 scheduler = ci.a_2.c;
        t_2 scheduledSingle = streamSingle.m(scheduler).h(scheduler);
        DownloadStreamConsumer streamConsumer = new DownloadStreamConsumer(downloader, record, emitter, downloadRequest);
        // This is a kind 15 instance: on failure it deletes the copied record, emits Error, then
        // calls a() on the emitter.
        TaskDispatcher errorConsumer = new TaskDispatcher(record, emitter);
        scheduledSingle.a(new nh.h_2<>(streamConsumer, errorConsumer));
    }

    /**
     * The request is executed synchronously on the calling thread. A missing ETag header becomes
     * "", and a missing body gives a length of 0.
     */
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
            InputStream inputStream = responseBody == null ? null : responseBody.l().v0();
            f0_2 lengthBody = response.u;
            long contentLength = lengthBody == null ? 0L : lengthBody.a();
            String etagHeader = response.t.c("ETag");
            String etag = etagHeader == null ? "" : etagHeader;
            // The input stream is handed over still open; whoever consumes the StreamResult reads
            // from it.
            if (response.c()) {
                w.e_2.c(inputStream);
                StreamResult streamResult = new StreamResult(downloaderClientRequest, inputStream, contentLength, etag);
                ((th.a_2.a_3) emitter).a(streamResult);
            } else {
                // For an unsuccessful response, the text in response.r becomes the IOException
                // message.
                String message = response.r;
                IOException ioException = new IOException(message);
                // When the emitter does not accept the error, it is passed to bi.a_2.c so it is
                // not silently dropped.
                if (!((th.a_2.a_3) emitter).b(ioException)) {
                    bi.a_2.c(ioException);
                }
            }
        } catch (Exception e) {
            // Any exception, including from building the request or reading headers, goes through
            // the same error route.
            if (!((th.a_2.a_3) emitter).b(e)) {
                bi.a_2.c(e);
            }
        }
    }

    /**
     * Kinds 0 to 8 receive a Resource. Every other kind falls to default, which treats value as a
     * Throwable.
     */
    @Override
    public void d(Object value) {
        switch (this.kind) {
            case 0:
                PritaVikDetailViewModel viewModel = (PritaVikDetailViewModel) this.owner;
                PritaVik pritaVik = (PritaVik) this.payload;
                Resource resource = (Resource) value;
                w.e_2.e(viewModel, "this$0");
                w.e_2.e(pritaVik, "$pritaVik");
                w.e_2.d(resource, "it");
                q_2<PritaVikDetailViewState> viewState = viewModel.viewState;
                Object currentState = viewState.d();
                // The view state must already hold a value before the first result arrives.
                w.e_2.c(currentState);
                viewState.j(PritaVikDetailViewState.copy$default((PritaVikDetailViewState) currentState, resource, pritaVik, false, 4));
                return;
            case 1:
                AddNewSecretViewModel viewModel2 = (AddNewSecretViewModel) this.owner;
                String secretQuery = (String) this.payload;
                Resource resource2 = (Resource) value;
                w.e_2.e(viewModel2, "this$0");
                w.e_2.e(secretQuery, "$searchQuery");
                w.e_2.d(resource2, "it");
                viewModel2.updateSearchResult(secretQuery, resource2);
                return;
            case 2:
                AddNewNotifyStoryRenravioDialogViewModel viewModel3 = (AddNewNotifyStoryRenravioDialogViewModel) this.owner;
                String renravioQuery = (String) this.payload;
                Resource resource3 = (Resource) value;
                w.e_2.e(viewModel3, "this$0");
                w.e_2.e(renravioQuery, "$searchQuery");
                w.e_2.d(resource3, "it");
                viewModel3.updateSearchResult(renravioQuery, resource3);
                return;
            case 3:
                SearchFragmentViewModel viewModel4 = (SearchFragmentViewModel) this.owner;
                String searchQuery = (String) this.payload;
                Resource resource4 = (Resource) value;
                w.e_2.e(viewModel4, "this$0");
                w.e_2.e(searchQuery, "$searchQuery");
                w.e_2.d(resource4, "it");
                viewModel4.onSearchResultsChanged(searchQuery, resource4);
                return;
            case 4:
                SettingsViewModel viewModel5 = (SettingsViewModel) this.owner;
                SettingsData settingsData = (SettingsData) this.payload;
                Resource resource5 = (Resource) value;
                w.e_2.e(viewModel5, "this$0");
                w.e_2.e(settingsData, "$settingsData");
                q_2<SettingsViewState> settingsViewState = viewModel5.settingsViewState;
                w.e_2.d(resource5, "it");
                settingsViewState.j(new SettingsViewState(settingsData, resource5));
                return;
            case 5:
                PritaVikWorker worker = (PritaVikWorker) this.owner;
                u_2 emitter = (u_2) this.payload;
                Resource resource6 = (Resource) value;
                w.e_2.e(worker, "this$0");
                w.e_2.e(emitter, "$emitter");
                w.e_2.d(resource6, "it");
                PritaVikWorkResult pritaVikWorkResult = (PritaVikWorkResult) resource6.data;
                if (pritaVikWorkResult != null) {
                    // Each of the three counts triggers its own notification only when it is above
                    // zero and its setting is on. Each show time is stored under its own key,
                    // after the notification is shown.
                    if (pritaVikWorkResult.gainedFollowerCount > 0 && worker.settingsPreferencesController.getSettings().gainedFollowersNotificationEnabled) {
                        FollowNotification followNotification = new FollowNotification(worker.context, pritaVikWorkResult.gainedFollowerCount, 1);
                        followNotification.show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore = worker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore.put("NOTIFICATION_SHOW_TIME_GAINED_FOLLOWERS", new TorbeTra(shownTime));
                    }
                    if (pritaVikWorkResult.lostFollowerCount > 0 && worker.settingsPreferencesController.getSettings().lostFollowersNotificationEnabled) {
                        FollowNotification followNotification = new FollowNotification(worker.context, pritaVikWorkResult.lostFollowerCount, 2);
                        followNotification.show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore = worker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore.put("NOTIFICATION_SHOW_TIME_LOST_FOLLOWERS", new TorbeTra(shownTime));
                    }
                    if (pritaVikWorkResult.blockedMeFollowerCount > 0 && worker.settingsPreferencesController.getSettings().blockedMeNotificationEnabled) {
                        FollowNotification followNotification = new FollowNotification(worker.context, pritaVikWorkResult.blockedMeFollowerCount, 0);
                        followNotification.show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore = worker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore.put("NOTIFICATION_SHOW_TIME_BLOCKED_ME_FOLLOWERS", new TorbeTra(shownTime));
                    }
                }
                // The success and error checks are independent. A resource that is neither emits
                // nothing for this value, so the worker gets no result from it.
                if (resource6.isSuccess()) {
                    ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
                    ((th.a_2.a_3) emitter).a(success);
                }
                if (resource6.isError()) {
                    ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                    ((th.a_2.a_3) emitter).a(failure);
                    return;
                }
                return;
            case 6:
                RennoTecWorker rennoTecWorker = (RennoTecWorker) this.owner;
                u_2 emitter2 = (u_2) this.payload;
                Resource resource7 = (Resource) value;
                w.e_2.e(rennoTecWorker, "this$0");
                w.e_2.e(emitter2, "$emitter");
                if (resource7.isSuccess()) {
                    // The default of 0 means never shown, and 0 skips the interval check below.
                    long lastShownTime = rennoTecWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_GHOST_FOLLOWERS", new TorbeTra(0L), TorbeTra.class).notificationShowUnixTime;
                    long now = ImageBindingAdapters.now();
                    // For example, if interval() returns 100, minInterval is 200. With a last show
                    // at 1000, nothing is shown at 1150 and a notification appears at 1200.
                    long minInterval = ImageBindingAdapters.interval() * 2;
                    // Show at most one ghost-followers notification per two intervals
                    if (lastShownTime == 0L || now - lastShownTime >= minInterval) {
                        Context context = rennoTecWorker.context;
                        String title = context.getString(R.string.notification_title_ghost_followers_ready);
                        w.e_2.d(title, "context.getString(R.stri…le_ghost_followers_ready)");
                        String description = rennoTecWorker.context.getString(R.string.notification_description_ghost_followers_ready);
                        w.e_2.d(description, "context.getString(R.stri…on_ghost_followers_ready)");
                        new NotificationChannelConfig(context, title, description, 1).show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore2 = rennoTecWorker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore2.put("NOTIFICATION_SHOW_TIME_GHOST_FOLLOWERS", new TorbeTra(shownTime));
                    }
                    // Success is emitted whether or not the notification was shown.
                    ListenableWorker.Result.Success success2 = new ListenableWorker.Result.Success();
                    ((th.a_2.a_3) emitter2).a(success2);
                }
                if (resource7.isError()) {
                    ListenableWorker.Result.Failure failure2 = new ListenableWorker.Result.Failure();
                    ((th.a_2.a_3) emitter2).a(failure2);
                    return;
                }
                return;
            case 7:
                NotifyStoryRenravioWorker notifyStoryRenravioWorker = (NotifyStoryRenravioWorker) this.owner;
                u_2 emitter3 = (u_2) this.payload;
                Resource resource8 = (Resource) value;
                w.e_2.e(notifyStoryRenravioWorker, "this$0");
                w.e_2.e(emitter3, "$emitter");
                if (resource8.isSuccess()) {
                    // Null data still ends in Success, just without notifications.
                    if (((List) resource8.data) != null) {
                        LastReadTime lastReadTime = notifyStoryRenravioWorker.lastReadTimePreferencesController.store.get("NOTIFICATION_SHOW_TIME_NOTIFY_STORY_RENRAVIO", new LastReadTime(0L), LastReadTime.class);
                        TorbeTra torbeTra = notifyStoryRenravioWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_STORY_STALKERS", new TorbeTra(0L), TorbeTra.class);
                        Iterable items = (Iterable) resource8.data;
                        ArrayList newViewers = new ArrayList<>();
                        for (Object item : items) {
                            long seenTime = ((StoryViewerEntity) item).seenUnixTime;
                            // A viewer counts only if seen strictly after both the last read time
                            // and the last notification time. For example, with read 100 and shown
                            // 150, a viewer seen at 150 is skipped and one seen at 151 is kept. On
                            // a first run both defaults are 0, so every viewer counts.
                            if (seenTime > lastReadTime.lastReadUnixTime && seenTime > torbeTra.notificationShowUnixTime) {
                                newViewers.add(item);
                            }
                        }
                        if (newViewers.size() > 0) {
                            // Each new viewer gets its own notification, but one shared timestamp
                            // is written afterwards.
                            for (StoryViewerEntity viewer : (ArrayList<StoryViewerEntity>) newViewers) {
                                new StalkerHighlightNotification(notifyStoryRenravioWorker.context, viewer.userName).show();
                            }
                            JsonPreferenceStore<TorbeTra> jsonPreferenceStore3 = notifyStoryRenravioWorker.torbeTraPreferencesController.store;
                            long shownTime = ImageBindingAdapters.now();
                            // Case 8 reads and writes this same key, so a notification from either
                            // worker hides older viewers from the other.
                            jsonPreferenceStore3.put("NOTIFICATION_SHOW_TIME_STORY_STALKERS", new TorbeTra(shownTime));
                        }
                    }
                    ListenableWorker.Result.Success success3 = new ListenableWorker.Result.Success();
                    ((th.a_2.a_3) emitter3).a(success3);
                }
                if (resource8.isError()) {
                    ListenableWorker.Result.Failure failure3 = new ListenableWorker.Result.Failure();
                    ((th.a_2.a_3) emitter3).a(failure3);
                    return;
                }
                return;
            case 8:
                FenmeTroWorker fenmeTroWorker = (FenmeTroWorker) this.owner;
                u_2 emitter4 = (u_2) this.payload;
                Resource resource9 = (Resource) value;
                w.e_2.e(fenmeTroWorker, "this$0");
                w.e_2.e(emitter4, "$emitter");
                if (resource9.isSuccess()) {
                    if (((List) resource9.data) != null) {
                        LastReadTime lastReadTime = fenmeTroWorker.lastReadTimePreferencesController.store.get("LAST_READ_TIME_STORY_STALKERS", new LastReadTime(0L), LastReadTime.class);
                        TorbeTra torbeTra = fenmeTroWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_STORY_STALKERS", new TorbeTra(0L), TorbeTra.class);
                        Iterable items = (Iterable) resource9.data;
                        ArrayList newViewers = new ArrayList<>();
                        for (Object item : items) {
                            long seenTime = ((StoryViewerEntity) item).seenUnixTime;
                            if (seenTime > lastReadTime.lastReadUnixTime && seenTime > torbeTra.notificationShowUnixTime) {
                                newViewers.add(item);
                            }
                        }
                        if (newViewers.size() > 0) {
                            // A single notification is shown no matter how many viewers are new.
                            new NotificationContentFactory(fenmeTroWorker.context, 1).show();
                            JsonPreferenceStore<TorbeTra> jsonPreferenceStore4 = fenmeTroWorker.torbeTraPreferencesController.store;
                            long shownTime = ImageBindingAdapters.now();
                            jsonPreferenceStore4.put("NOTIFICATION_SHOW_TIME_STORY_STALKERS", new TorbeTra(shownTime));
                        }
                    }
                    ListenableWorker.Result.Success success4 = new ListenableWorker.Result.Success();
                    ((th.a_2.a_3) emitter4).a(success4);
                }
                if (resource9.isError()) {
                    ListenableWorker.Result.Failure failure4 = new ListenableWorker.Result.Failure();
                    ((th.a_2.a_3) emitter4).a(failure4);
                    return;
                }
                return;
            // Kind 15: the Error state is emitted before a() so that subscribers receive it first.
            default:
                DownloadRecord downloadRecord = (DownloadRecord) this.owner;
                dh.f_2 downloadEmitter = (dh.h_2) this.payload;
                Throwable throwable = (Throwable) value;
                w.e_2.e(downloadRecord, "$downloadRecord");
                w.e_2.e(downloadEmitter, "$emitter");
                // The record is deleted before Error is emitted.
                downloadRecord.delete();
                w.e_2.d(throwable, "it");
                downloadEmitter.e(new DownloadState.Error(downloadRecord, throwable));
                downloadEmitter.a();
                return;
        }
    }

    public TaskDispatcher(AddNewSecretViewModel viewModel, String query) {
        this.kind = 1;
        this.owner = viewModel;
        this.payload = query;
    }

    public TaskDispatcher(PritaVikWorker worker, u_2 emitter) {
        this.kind = 5;
        this.owner = worker;
        this.payload = emitter;
    }

    public TaskDispatcher(RennoTecWorker worker, u_2 emitter) {
        this.kind = 6;
        this.owner = worker;
        this.payload = emitter;
    }

    public TaskDispatcher(NotifyStoryRenravioWorker worker, u_2 emitter) {
        this.kind = 7;
        this.owner = worker;
        this.payload = emitter;
    }

    public TaskDispatcher(FenmeTroWorker worker, u_2 emitter) {
        this.kind = 8;
        this.owner = worker;
        this.payload = emitter;
    }

    public TaskDispatcher(AddNewNotifyStoryRenravioDialogViewModel viewModel, String query) {
        this.kind = 2;
        this.owner = viewModel;
        this.payload = query;
    }

    public TaskDispatcher(DownloaderClientRequest downloaderClientRequest, RequestFactory requestFactory) {
        this.kind = 16;
        this.owner = downloaderClientRequest;
        this.payload = requestFactory;
    }

    public TaskDispatcher(SearchFragmentViewModel viewModel, String query) {
        this.kind = 3;
        this.owner = viewModel;
        this.payload = query;
    }

    public TaskDispatcher(SettingsViewModel viewModel, SettingsData settingsData) {
        this.kind = 4;
        this.owner = viewModel;
        this.payload = settingsData;
    }

    public TaskDispatcher(PritaVikDetailViewModel viewModel, PritaVik pritaVik) {
        this.kind = 0;
        this.owner = viewModel;
        this.payload = pritaVik;
    }

    public TaskDispatcher(DownloadRecord downloadRecord, dh.h_2 emitter) {
        this.kind = 15;
        this.owner = downloadRecord;
        this.payload = emitter;
    }

    public TaskDispatcher(DownloadRequest downloadRequest, Downloader downloader) {
        this.kind = 14;
        this.owner = downloadRequest;
        this.payload = downloader;
    }
}
