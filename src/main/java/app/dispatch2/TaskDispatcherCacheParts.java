/*
 * Serves two callbacks behind one class through an int kind fixed by the constructor. Kind 22
 * holds a di.a_2 cache item, and kind 23 holds a CacheController. For kind 22, each value d
 * receives is a CacheState that is handed to the item's e. For kind 23, each value is a
 * ScreenAction. Only a Submit action starts the repository's submit chain, and the resulting
 * disposable joins the controller's disposables, so it lives and ends with them.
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
 * Kinds 22 and 23 of TaskDispatcher: the app's own lambdas of a cache screen (CacheController,
 * CacheState, CacheActions, ScreenAction) of which nothing else is in the tree, and which nothing
 * constructs. They stay out of the build (not-built.txt) until such a screen exists.
 */
public final class TaskDispatcherCacheParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class TaskDispatcher implements e_2 {

    /**
     * Only 22 is tested by name in d. Every other value, which here means 23, takes the default
     * branch and is treated as a controller.
     */
    public final int kind;
    /**
     * A di.a_2 cache item for kind 22, or a CacheController otherwise. d casts it by kind without
     * checking, so a mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 22: {
                di.a_2 cacheItem = (di.a_2) this.target;
                CacheState cacheState = (CacheState) obj;
                // The target is checked under the name "$cacheItem" before the state is applied to
                // it.
                w.e_2.e(cacheItem, "$cacheItem");
                cacheItem.e(cacheState);
                // An Error state only has its throwable passed to the same check, under the name
                // "throwable". After that, both paths return with no further work.
                if (cacheState instanceof CacheState.Error) {
                    w.e_2.e(((CacheState.Error) cacheState).throwable, "throwable");
                    return;
                }
                return;
            }
            // Reached by kind 23, the only other kind the constructors set.
            default: {
                CacheController cacheController = (CacheController) this.target;
                ScreenAction screenAction = (ScreenAction) obj;
                w.e_2.e(cacheController, "this$0");
                w.e_2.d(screenAction, "it");
                // Any action other than Submit returns without side effects.
                if (screenAction instanceof ScreenAction.Submit) {
                    // The Submit value goes to the repository's submit. The chain gets ci.a_2.c
                    // through p, and CacheActions.ON_COMPLETE and CommonFunctions.ERROR_CONSUMER
                    // through n. Adding the result to the controller's disposables lets it be
                    // cleared together with the controller's other work.
                    CommonUtils.addDisposable(cacheController.disposables,
                            cacheController.repository.submit(screenAction.getValue()).p(ci.a_2.c).n(CacheActions.ON_COMPLETE, CommonFunctions.ERROR_CONSUMER));
                    return;
                }
                return;
            }
        }
    }

    public TaskDispatcher(di.a_2 cacheItem) {
        this.kind = 22;
        this.target = cacheItem;
    }

    public TaskDispatcher(CacheController cacheController) {
        this.kind = 23;
        this.target = cacheController;
    }
}
}
