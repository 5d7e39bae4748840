/*
 * Packs many small callbacks behind one class. Each constructor stores one target with a fixed
 * kind, and each interface method casts that target to the type its kinds expect. a(Object) does
 * one of two things: it posts a gzipped JSON request over HttpURLConnection and turns the reply
 * into a status, a redirect URL and a long value, or it groups cursor rows into a map of sets
 * keyed by the first column. c() asks a store or guard for a value, or walks transport contexts.
 * g(task) handles a report enqueue result or counts down a latch. Checked exceptions from
 * a(Object) leave through sneakyThrow, unwrapped.
 */
package app.dispatch2;

import aa.k_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.work.ListenableWorker;

import app.actions.ScreenAction;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.cache.CacheActions;
import app.cache.CacheController;
import app.cache.CacheState;
import app.common.CommonUtils;
import app.functions.CommonFunctions;
import app.functions.FenmeTroFunctions;
import app.functions.StoryViewerFunctions;
import app.launch.AppLaunchTime;
import app.notify.DalnoTecWorkerSubscriber;
import app.resource.Resource;
import app.renravio.FriendshipMapper;
import app.stories2.ResponseMapper;
import app.fenmetro.FenmeTroConsumer;
import app.usecase.UseCase;
import app.worker.WorkerCheckerTime;

import app.eventstore.n_2;
import app.eventstore.t_2;

import bj.o_2;

import ca.b_2;

import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker;
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorker;

import dh.d_2;
import dh.u_2;
import dh.w_2;

import cyvedor.CyveDorDependencies;

import fa.c0_2;
import fa.c_2;
import fa.z_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jh.e_2;

import ke.a0_2;
import ke.l0_2;
import ke.o0_2;

import rb.h_2;

import sc.i_2;

import sh.j_2;
import sh.v_2;

import t9.m_2;
import t9.s_2;

import u9.r_2;

import ua.f_2;

/**
 * Library code that the minifier merged into TaskDispatcher: the lambdas of Google datatransport
 * (CCT upload, event store, scheduler, WorkInitializer), ExoPlayer (listener calls, DRM error,
 * FLAC seek, codec score), Crashlytics (native proxy, report enqueue, latch), Remote Config
 * (fetch result) and the OkHttp EventListener factory. The served libraries hold the real ones;
 * nothing in the app builds these kinds. This file stays out of the build (not-built.txt).
 */
public final class TaskDispatcherLibraryParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class TaskDispatcher implements
        b_2.a_2, n_2.d_2, n_2.b_2, c_2.b_2, h_2.a_2, ka.a_2.d_2,
        f_2.g_2, cf.a_2.a_3, sc.a_2, sc.h_2, o_2.b_2 {

    /**
     * Chosen by the constructor used. Methods that serve several kinds branch on it; the rest
     * assume their one kind.
     */
    public final int kind;
    /**
     * The only captured value. Every method casts it to the type of its kind without checking.
     */
    public final Object target;
    public TaskDispatcher(k_2 initializer) {
        this.kind = 8;
        this.target = initializer;
    }

    public TaskDispatcher(SQLiteDatabase sQLiteDatabase) {
        this.kind = 10;
        this.target = sQLiteDatabase;
    }

    public TaskDispatcher(ba.c_2 guard) {
        this.kind = 7;
        this.target = guard;
    }

    @Override
    public Object c() {
        // Kinds 6 and 7 return their target's result. Every other kind, including kind 8, takes
        // the default branch and is treated as a k_2 initializer.
        switch (this.kind) {
            case 6: return ((ba.d_2) this.target).k();
            case 7: return ((ba.c_2) this.target).a();
            default:
                k_2 initializer = (k_2) this.target;
                // For each transport context from initializer.b.O(), initializer.c.b is called
                // with that context and 1. If there are no contexts, nothing is called. null is
                // returned in both cases.
                for (r_2 transportContext : initializer.b.O()) {
                    initializer.c.b(transportContext, 1);
                }
                return null;
        }
    }

    public TaskDispatcher(ba.d_2 store) {
        this.kind = 6;
        this.target = store;
    }

    public TaskDispatcher(t_2 schemaManager) {
        this.kind = 9;
        this.target = schemaManager;
    }

    public TaskDispatcher(o_2 source) {
        this.kind = 26;
        this.target = source;
    }

    public TaskDispatcher(s9.b_2 backend) { this.kind = 5; this.target = backend; }
    @Override
    public i_2 k(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        mf.c_2 value = (mf.c_2) obj;
        int[] durations = com.google.firebase.remoteconfig.internal.a_2.j;
        return sc.l_2.e(response);
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 response) {
        this.kind = 21;
        this.target = response;
    }

    public TaskDispatcher(z_2 parameters) {
        this.kind = 12;
        this.target = parameters;
    }

    @Override
    public Object a(Object obj) {
        try {
            switch (this.kind) {
                case 5: {
                    s9.b_2 backend = (s9.b_2) this.target;
                    s9.b_2.a_2 request = (s9.b_2.a_2) obj;
                    // Throws NullPointerException for a null backend before any connection is
                    // opened.
                    Objects.requireNonNull(backend);
                    CommonUtils.logDebug("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from
                    // backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed by the connection. A 301, 302 or 307 is returned
                    // below with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    // Declares gzip because the body is written through the GZIPOutputStream
                    // opened below.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is only set when the request carries a non-null key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Leaving this block closes both streams, so the gzip stream is finished
                    // before the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        ve.a_2 encoder = backend.a;
                        t9.o_2 requestBody = request.b;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        ((xe.d_2) encoder).a(requestBody, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        CommonUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        // A failure to connect gives a result of 500 with no URL and 0 as the long
                        // value, instead of an exception.
                        return new s9.b_2.b_3(500, null, 0L);
                    } catch (ve.c_2 | IOException e) {
                        CommonUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        // An encoding failure or any other IOException while writing gives 400
                        // with no URL and 0.
                        return new s9.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    CommonUtils.logInfo("CctTransportBackend", "Status Code: " + responseCode);
                    CommonUtils.logInfo("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    CommonUtils.logInfo("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 307 with Location set returns (307, that URL, 0). A missing
                    // Location makes new URL throw, and sneakyThrow passes that on.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new s9.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other code that is not 200 returns with no URL and 0. Only a 200 reply
                    // has its body read.
                    if (responseCode != 200) {
                        return new s9.b_2.b_3(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        m_2 logResponse = (m_2) s_2.a(new BufferedReader(new InputStreamReader(inputStream2)));
                        // The third value of the result is logResponse.a from the parsed body.
                        return new s9.b_2.b_3(responseCode, null, logResponse.a);
                    }
                }
                default: {
                    // Kind 11: rows are grouped by their column 0 id into the target map. Each row
                    // adds an entry built from columns 1 and 2 to that id's set, and the set is
                    // created the first time an id is seen. Example: rows (5,a,b), (5,c,d),
                    // (7,e,f) give map {5: two entries, 7: one entry}.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    r9.b_2 encoding = n_2.t;
                    // moveToNext begins before the first row, so an empty cursor leaves the map
                    // unchanged. The cursor is not closed here.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(j));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new n_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged. The returned value is never used
            // because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    public TaskDispatcher(Map map) {
        this.kind = 11;
        this.target = map;
    }

    @Override
    public void l(c0_2.a_2 listener) {
        // Casts the target to z_2 whatever the kind, so only the kind 12 instance fits this
        // method.
        listener.E((z_2) this.target);
    }

    public TaskDispatcher(he.b_2 proxy) {
        this.kind = 18;
        this.target = proxy;
    }

    public TaskDispatcher(rb.i_2 metadata) {
        this.kind = 16;
        this.target = metadata;
    }

    @Override
    public long e(long time) {
        // Kind 16: the time is handed to the stored target's g and its result is returned.
        return ((rb.i_2) this.target).g(time);
    }

    @Override
    public int h(Object obj) {
        // Kind 17: scores a codec for the stored format. The result is 1 if codecInfo.d(format)
        // holds, 0 if it does not, and -1 if that call throws f_2.c_2.
        fa.r_2 format = (fa.r_2) this.target;
        ua.a_2 codecInfo = (ua.a_2) obj;
        Pattern pattern = f_2.a;
        int score = -1;
        try {
            score = codecInfo.d(format) ? 1 : 0;
        } catch (f_2.c_2 e) {
            // A failed query keeps the score at -1.
        }
        return score;
    }

    @Override
    public void i(Object obj) {
        // For kind 13 the target is passed to w as an Exception. For any other kind it is cast to
        // ja.c_2.c_3.
        if (this.kind == 13) {
            ((ja.b_2) obj).w((Exception) this.target);
        } else {
            ((ja.b_2) obj).w((ja.c_2.c_3) this.target);
        }
    }

    public TaskDispatcher(l0_2 coordinator) {
        this.kind = 19;
        this.target = coordinator;
    }

    @Override
    public void j(cf.b_2 provider) {
        he.b_2 proxy = (he.b_2) this.target;
        Objects.requireNonNull(proxy);
        // Log.isLoggable with level 3 (Log.DEBUG) gates the debug line, so the line is only
        // written when that tag allows debug output.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provider's value is stored in proxy.b, which replaces any value set earlier.
        proxy.b.set((he.a_2) provider.get());
    }

    public TaskDispatcher(CountDownLatch countDownLatch) {
        this.kind = 20;
        this.target = countDownLatch;
    }

    @Override
    public Object g(i_2 task) {
        // Kind 19 returns whether the report was enqueued. Any other kind, including kind 20,
        // counts down the latch and returns null.
        if (this.kind == 19) {
            Objects.requireNonNull((l0_2) this.target);
            boolean enqueued = false;
            // On success the report file is deleted. A failed delete is only logged, so true is
            // returned either way.
            if (task.m()) {
                a0_2 report = (a0_2) task.i();
                he.d_2 logger = he.d_2.a;
                logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                File file = report.b();
                if (file.delete()) {
                    logger.b("Deleted report file: " + file.getPath());
                } else {
                    logger.e("Crashlytics could not delete report file: " + file.getPath());
                }
                enqueued = true;
            } else {
                // A failed task is logged with its exception, and enqueued stays false.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.h());
            }
            return Boolean.valueOf(enqueued);
        }
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = o0_2.a;
        // Lowers the latch count by one. Threads waiting on it go on once the count reaches zero.
        latch.countDown();
        return null;
    }

    public TaskDispatcher(fa.r_2 format) {
        this.kind = 17;
        this.target = format;
    }

    // Lets a(Object) pass checked exceptions through interfaces that declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast has no effect at runtime, so the original throwable is thrown as is.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
}
