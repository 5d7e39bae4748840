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
 * Shared callback adapter: {@code kind} selects which behaviour runs for the wrapped {@code target}.
 */
public final class TaskDispatcher implements
        w_2, e_2, b_2.a_2, n_2.d_2, n_2.b_2, c_2.b_2, h_2.a_2, ka.a_2.d_2,
        f_2.g_2, cf.a_2.a_3, sc.a_2, sc.h_2, d_2, o_2.b_2 {

    /**
     * The kind is set once by the constructor. Each method casts target to the type that kind
     * implies, so calling a method with a dispatcher of another kind throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(FenmeTroWorker fenmeTroWorker) { this.kind = 0; this.target = fenmeTroWorker; }
    public TaskDispatcher(StoryViewerWorker storyViewerWorker) { this.kind = 1; this.target = storyViewerWorker; }
    public TaskDispatcher(u_2 emitter) { this.kind = 2; this.target = emitter; }
    public TaskDispatcher(DalnoTecWorker dalnoTecWorker) { this.kind = 3; this.target = dalnoTecWorker; }
    public TaskDispatcher(WorkerCheckerWorker workerCheckerWorker) { this.kind = 4; this.target = workerCheckerWorker; }

    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 2: {
                u_2 emitter = (u_2) this.target;
                Resource resource = (Resource) obj;
                w.e_2.e(emitter, "$emitter");
                // Success and error are checked separately. A resource that is neither emits
                // nothing.
                if (resource.isSuccess()) {
                    ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.c_2());
                }
                if (resource.isError()) {
                    ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.a_3());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void b(u_2 emitter) {
        // Kinds 0, 1 and 3 run their worker. Any other kind is handled as the worker checker of
        // kind 4.
        int i = this.kind;
        if (i == 0) {
            FenmeTroWorker fenmeTroWorker = (FenmeTroWorker) this.target;
            w.e_2.e(fenmeTroWorker, "this$0");
            // When work is disabled, the worker emits the same result that a successful resource
            // produces in d, without loading anything.
            if (fenmeTroWorker.remoteConfigDataSource.isWorkDisabled()) {
                ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.c_2());
                return;
            } else {
                dh.n_2 fenmeTro = (dh.n_2) UseCase.DefaultImpls.execute$default(fenmeTroWorker.fenmeTroUseCase, null, 1, null);
                FenmeTroFunctions mapper = FenmeTroFunctions.MAPPER;
                Objects.requireNonNull(fenmeTro);
                new j_2<>(fenmeTro, mapper).A(ci.a_2.c).v(fh.a_2.a()).y(new FenmeTroConsumer(fenmeTroWorker, emitter), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
        }
        if (i == 1) {
            StoryViewerWorker storyViewerWorker = (StoryViewerWorker) this.target;
            w.e_2.e(storyViewerWorker, "this$0");
            if (storyViewerWorker.remoteConfigDataSource.isWorkDisabled()) {
                ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.c_2());
                return;
            } else {
                // The final value is delivered through a kind 2 dispatcher, which turns the
                // Resource into a success or failure result.
                new j_2<>(new v_2<>(new j_2<>(storyViewerWorker.selfStoryRepository.getStories(), CommonFunctions.STORIES_MAPPER), FriendshipMapper.STORY_LIST), StoryViewerFunctions.MAPPER)
                        .q(new ResponseMapper(storyViewerWorker)).A(ci.a_2.c).v(fh.a_2.a())
                        .y(new TaskDispatcher(emitter), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
        }
        if (i == 3) {
            DalnoTecWorker dalnoTecWorker = (DalnoTecWorker) this.target;
            w.e_2.e(dalnoTecWorker, "this$0");
            if (dalnoTecWorker.remoteConfigDataSource.isWorkDisabled()) {
                ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.c_2());
                return;
            } else {
                dalnoTecWorker.paymentProvider.load().A(ci.a_2.c).y(new DalnoTecWorkerSubscriber(dalnoTecWorker, emitter, 0), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
        }
        // The checker always emits the success result. The timestamp and the analytics event are
        // written only when the launch-age check passes.
        WorkerCheckerWorker workerCheckerWorker = (WorkerCheckerWorker) this.target;
        w.e_2.e(workerCheckerWorker, "this$0");
        CyveDorDependencies cyveDorDependencies = workerCheckerWorker.cyveDorController;
        Objects.requireNonNull(cyveDorDependencies);
        // The stored launch time is in seconds, so it is multiplied by 1000 before being compared
        // with the millisecond clock. The threshold of 30 minutes is 1,800,000 ms. With no stored
        // value the default of 0 makes the difference the whole epoch time, so the check passes.
        if (System.currentTimeMillis() - cyveDorDependencies.launchTimeStore.storage.get("APP_LAUNCH_TIME", new AppLaunchTime(0L), AppLaunchTime.class).value * 1000L
                >= TimeUnit.MINUTES.toMillis(30L)) {
            cyveDorDependencies.checkerTimeStore.storage.put("WORKER_CHECKER_TIME", new WorkerCheckerTime(System.currentTimeMillis()));
            InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
            AnalyticsEvent eventValue = new AnalyticsEvent(null, 1);
            eventValue.params.put("event_name", "enable_worker_dialog");
            eventValue.params.put("item_id", "validated");
            InReportsAnalytics.report(new AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", eventValue, null));
        }
        ((th.a_2.a_3) emitter).a(new ListenableWorker.a_2.c_2());
    }

    public TaskDispatcher(File file) {
        this.kind = 25;
        this.target = file;
    }

    @Override
    public void m(dh.b_2 emitter) {
        // Kind 25 deletes one file, and kind 24 deletes each file in the list. Deletion results
        // are ignored and completion is always signalled, including for an empty list.
        if (this.kind != 24) {
            File file = (File) this.target;
            w.e_2.e(file, "$file");
            if (file.exists()) {
                file.delete();
            }
            ((oh.b_2.a_2) emitter).a();
            return;
        }
        List list = (List) this.target;
        w.e_2.e(list, "$files");
        for (File file2 : (Iterable<File>) list) {
            if (file2.exists()) {
                file2.delete();
            }
        }
        ((oh.b_2.a_2) emitter).a();
    }

    public TaskDispatcher(List list) {
        this.kind = 24;
        this.target = list;
    }

}
