/*
 * Holds five small callbacks that share two Object fields, owner and payload, and a kind set by
 * whichever constructor built the instance. c runs kind 9, which passes an Iterable to the
 * target's c.m, or kind 10, which calls the target's i.l once per map entry with INVALID_PAYLOD.
 * j, kind 11, forwards one event to two handlers in order. e, kind 12, routes to the callback's a
 * when an exception is given and to b with the stored result otherwise. g, kind 13, writes a fetch
 * status into ConfigMetadataClient storage and returns the task it received.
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
 * Library code that the minifier merged into TaskDispatcher: the lambdas of Google datatransport
 * (Uploader, kinds 9 and 10), firebase-components (OptionalProvider, kind 11), Crashlytics (report
 * sender, kind 12) and Remote Config (fetch status, kind 13). The served libraries hold the real
 * ones; nothing in the app builds these kinds. This file stays out of the build (not-built.txt).
 */
public final class TaskDispatcherLibraryParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class TaskDispatcher implements ca.b_2.a_2, cf.a_2.a_3, r9.h_2, sc.a_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public Object c() {
        switch (this.kind) {
            case 9:
                aa.i_2 target = (aa.i_2) this.owner;
                Iterable items = (Iterable) this.payload;
                target.c.m(items);
                return null;
            // The default branch serves kind 10 and every kind other than 9, treating owner as
            // aa.i_2 and payload as a Map.
            default:
                aa.i_2 target2 = (aa.i_2) this.owner;
                Map items2 = (Map) this.payload;
                Objects.requireNonNull(target2);
                // Keys must be Strings and values Integers, and a null value throws
                // NullPointerException on intValue. An empty map does nothing. For a map {"a"=3},
                // l is called once with 3, INVALID_PAYLOD and "a".
                for (Map.Entry entry : (Set<Map.Entry>) items2.entrySet()) {
                    target2.i.l(((Integer) entry.getValue()).intValue(), y9.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void e(Exception exception) {
        sc.j_2 callback = (sc.j_2) this.owner;
        a0_2 result = (a0_2) this.payload;
        ne.a_2 instance = qe.a_2.b;
        // The result stored at construction is passed only when no exception is given; a non-null
        // exception goes to a instead.
        if (exception != null) {
            callback.a(exception);
        } else {
            callback.b(result);
        }
    }

    @Override
    public Object g(sc.i_2 task) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.owner;
        Date date = (Date) this.payload;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
        Objects.requireNonNull(fetchHandler);
        // Only a true task.m() records the fetch time, taken from the Date passed at construction,
        // along with status -1.
        if (task.m()) {
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient storage = fetchHandler.g;
            // Each write holds the monitor of storage.b, so it cannot interleave with other code
            // that locks the same object.
            synchronized (storage.b) {
                storage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.h();
            // If there is no exception either, nothing is written. Otherwise an lf.f_2 stores
            // status 2 and any other exception stores status 1.
            if (exception != null) {
                if (exception instanceof lf.f_2) {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient storage = fetchHandler.g;
                    synchronized (storage.b) {
                        storage.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient storage = fetchHandler.g;
                    synchronized (storage.b) {
                        storage.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned as received, so a chained step sees the same result or exception.
        return task;
    }

    @Override
    public void j(cf.b_2 event) {
        cf.a_2.a_3 primary = (cf.a_2.a_3) this.owner;
        cf.a_2.a_3 secondary = (cf.a_2.a_3) this.payload;
        cf.a_2.a_3<Object> defaultHandler = fe.s_2.c;
        // Primary handles the event first; if it throws, secondary never sees the event.
        primary.j(event);
        secondary.j(event);
    }

    /**
     * The two aa.i_2 constructors are chosen by the static type of the second argument, Iterable
     * or Map.
     */
    public TaskDispatcher(aa.i_2 target, Iterable items) {
        this.kind = 9;
        this.owner = target;
        this.payload = items;
    }

    public TaskDispatcher(aa.i_2 target, Map map) {
        this.kind = 10;
        this.owner = target;
        this.payload = map;
    }

    public TaskDispatcher(cf.a_2.a_3 primary, cf.a_2.a_3 secondary) {
        this.kind = 11;
        this.owner = primary;
        this.payload = secondary;
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler, Date fetchTime) {
        this.kind = 13;
        this.owner = fetchHandler;
        this.payload = fetchTime;
    }

    public TaskDispatcher(sc.j_2 callback, a0_2 result) {
        this.kind = 12;
        this.owner = callback;
        this.payload = result;
    }

    }
}
