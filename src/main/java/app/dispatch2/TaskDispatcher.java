/*
 * Adapts three RxJava callback interfaces to one object whose kind, fixed by the constructor,
 * picks the behaviour run on the stored target. Kinds 0, 1 and 3 turn a worker's own stream into a
 * single ListenableWorker result, while any other kind reaching the single subscribe is handled as
 * the worker-checker path. Kind 1 routes its stream's values back into a new kind-2 instance,
 * whose accept maps the resource state to a result. The completable subscribe deletes either one
 * file or a list of files, then completes.
 */
package app.dispatch2;

import androidx.work.ListenableWorker;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.functions.CommonFunctions;
import app.functions.FenmeTroFunctions;
import app.functions.StoryViewerFunctions;
import app.launch.AppLaunchTime;
import app.notify.DalnoTecWorkerSubscriber;
import app.resource.Resource;
import app.renravio.FriendshipMapper;
import app.stories2.ResponseMapper;
import app.worker.WorkerCheckerTime;

import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker;
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorker;

import cyvedor.CyveDorDependencies;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback adapter: {@code kind} selects which behaviour runs for the wrapped {@code target}.
 */
public final class TaskDispatcher implements
        SingleOnSubscribe, Consumer, CompletableOnSubscribe {
    // The library kinds the minifier merged in are in TaskDispatcherLibraryParts, and the cache
    // kinds 22 and 23 in TaskDispatcherCacheParts; both stay out of the build.

    public final int kind;
    /**
     * Its runtime type follows kind, and each branch casts it, so a target that does not match its
     * kind fails at the cast.
     */
    public final Object target;

    /**
     * Kinds 0, 1, 3 and 4 wrap a worker, and kind 2 wraps the emitter that kind 1 must finish.
     */
    public TaskDispatcher(FenmeTroWorker fenmeTroWorker) { this.kind = 0; this.target = fenmeTroWorker; }
    public TaskDispatcher(StoryViewerWorker storyViewerWorker) { this.kind = 1; this.target = storyViewerWorker; }
    public TaskDispatcher(SingleEmitter emitter) { this.kind = 2; this.target = emitter; }
    public TaskDispatcher(DalnoTecWorker dalnoTecWorker) { this.kind = 3; this.target = dalnoTecWorker; }
    public TaskDispatcher(WorkerCheckerWorker workerCheckerWorker) { this.kind = 4; this.target = workerCheckerWorker; }

    @Override
    public void accept(Object obj) {
        // Only kind 2 acts here; any other kind ignores the value.
        switch (this.kind) {
            // Kind 2: the combined viewer resource of the story-viewer worker becomes its result.
            case 2: {
                SingleEmitter emitter = (SingleEmitter) this.target;
                Resource resource = (Resource) obj;
                // A resource that is neither success nor error emits nothing, so the single waits
                // for a later value.
                if (resource.isSuccess()) {
                    emitter.onSuccess(ListenableWorker.Result.success());
                }
                if (resource.isError()) {
                    emitter.onSuccess(ListenableWorker.Result.failure());
                }
                return;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Anything not 0, 1 or 3 falls through to the worker-checker branch at the end.
        int i = this.kind;
        if (i == 0) {
            FenmeTroWorker fenmeTroWorker = (FenmeTroWorker) this.target;
            Intrinsics.checkNotNullParameter(fenmeTroWorker, "this$0");
            // When remote config disables the work, the worker reports success without touching
            // its stream.
            if (fenmeTroWorker.remoteConfigDataSource.isWorkDisabled()) {
                emitter.onSuccess(ListenableWorker.Result.success());
                return;
            } else {
                Observable fenmeTro = (Observable) fenmeTroWorker.fenmeTroUseCase.transform(null);
                FenmeTroFunctions mapper = FenmeTroFunctions.MAPPER;
                // Throws NullPointerException when the use case returns null, before any
                // subscription is made.
                Objects.requireNonNull(fenmeTro);
                // The consumer is the FenmeTroWorker kind of app.pritavik.ui.TaskDispatcher.
                fenmeTro.filter(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.pritavik.ui.TaskDispatcher(fenmeTroWorker, emitter));
                return;
            }
        }
        if (i == 1) {
            StoryViewerWorker storyViewerWorker = (StoryViewerWorker) this.target;
            Intrinsics.checkNotNullParameter(storyViewerWorker, "this$0");
            if (storyViewerWorker.remoteConfigDataSource.isWorkDisabled()) {
                emitter.onSuccess(ListenableWorker.Result.success());
                return;
            } else {
                // Stories are filtered, mapped and filtered again, then flatMapped through
                // ResponseMapper; the resource arrives on the main thread at the kind-2 accept
                // above.
                storyViewerWorker.selfStoryRepository.getSelfStories().filter(CommonFunctions.STORIES_MAPPER).map(FriendshipMapper.STORY_LIST).filter(StoryViewerFunctions.MAPPER)
                        .flatMap(new ResponseMapper(storyViewerWorker)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TaskDispatcher(emitter));
                return;
            }
        }
        if (i == 3) {
            DalnoTecWorker dalnoTecWorker = (DalnoTecWorker) this.target;
            Intrinsics.checkNotNullParameter(dalnoTecWorker, "this$0");
            if (dalnoTecWorker.remoteConfigDataSource.isWorkDisabled()) {
                emitter.onSuccess(ListenableWorker.Result.success());
                return;
            } else {
                // Unlike kinds 0 and 1 there is no observeOn, so the subscriber runs on the io
                // thread that delivers the subscriptions.
                dalnoTecWorker.paymentProvider.observeSubscriptions().subscribeOn(Schedulers.io()).subscribe(new DalnoTecWorkerSubscriber(dalnoTecWorker, emitter, 0));
                return;
            }
        }
        WorkerCheckerWorker workerCheckerWorker = (WorkerCheckerWorker) this.target;
        Intrinsics.checkNotNullParameter(workerCheckerWorker, "this$0");
        CyveDorDependencies cyveDorDependencies = workerCheckerWorker.cyveDorController;
        Objects.requireNonNull(cyveDorDependencies);
        // The stored launch time is in seconds, hence times 1000; with launch 1000 s and now
        // 2,800,000 ms the gap is 1,800,000 ms, exactly 30 minutes, so the branch runs. A missing
        // entry defaults to 0, making the gap the whole epoch time, which always passes.
        if (System.currentTimeMillis() - cyveDorDependencies.appLaunchPreferencesController.store.get("APP_LAUNCH_TIME", new AppLaunchTime(0L), AppLaunchTime.class).getAppLaunchUnixTime() * 1000L
                >= TimeUnit.MINUTES.toMillis(30L)) {
            // Records the current millisecond time as the checker time before the analytics
            // report, so the two happen together.
            cyveDorDependencies.cyveDorPreferencesController.getCheckerTimes().put("WORKER_CHECKER_TIME", new WorkerCheckerTime(System.currentTimeMillis()));
            InReportsAnalytics inReportsAnalytics = InReportsAnalytics.INSTANCE;
            AnalyticsEvent eventValue = new AnalyticsEvent(null, 1);
            eventValue.params.put("event_name", "enable_worker_dialog");
            eventValue.params.put("item_id", "validated");
            InReportsAnalytics.report(new AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", eventValue, null));
        }
        // Success is emitted whether or not the 30-minute check passed.
        emitter.onSuccess(ListenableWorker.Result.success());
    }


    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Every kind except 24 treats target as a single File.
        if (this.kind != 24) {
            File file = (File) this.target;
            Intrinsics.checkNotNullParameter(file, "$file");
            if (file.exists()) {
                // The boolean from delete is not checked, so completion follows even when deletion
                // fails.
                file.delete();
            }
            emitter.onComplete();
            return;
        }
        // For kind 24 the target is a list of files, each deleted only if it exists.
        List list = (List) this.target;
        Intrinsics.checkNotNullParameter(list, "$files");
        for (File file2 : (Iterable<File>) list) {
            if (file2.exists()) {
                file2.delete();
            }
        }
        // Completes only after the loop, so subscribers see completion once every file in the list
        // has been tried.
        emitter.onComplete();
    }


}
