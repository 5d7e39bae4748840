/*
 * Loads the viewers of one story, showing local data first and refreshing it from the remote
 * source when it is stale. subscribe emits LOADING with an empty list, reads the stored fetch
 * time, and subscribes a local query whose list StoryLoadSubscriber emits. On refresh, a shared
 * remote observable is reused from, or added to, the remote source's cache. It is filtered and
 * mapped into entities, which are then stored, and the local list is read again and emitted as the
 * final SUCCESS. accept is the step of that chain that runs just before storing.
 */
package app.storyviewer;

import app.cache.CacheLookup;
import app.pritavik.DisposeOnNextObserver;
import app.dispatch.TaskDispatcher;
import app.resource.Resource;
import app.resource.Status;
import app.billing.TrackingRunnable;

import io.reactivex.Completable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import fetchedtime.FetchedTime;
import fetchedtime.FetchedTimeHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import storyviewer3.StoryViewerRemoteDataSource;

/**
 * One class plays two roles: subscribe runs the whole load, and an instance built with mode 1
 * serves as a doOnNext step through accept. The mode argument is not stored.
 */
public final class StoryViewLoader<T>
implements FlowableOnSubscribe<T>,
Consumer {
    public final StoryViewerRepository owner;
    public final String storyId;

    @Override
    public void subscribe(FlowableEmitter emitter) {
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
        ArrayList<Object> arrayList = new ArrayList<Object>();
        // An empty list rather than null, so the first item always carries a list.
        Resource resource = new Resource(Status.LOADING, arrayList, null, 4);
        emitter.onNext((Object)resource);
        long now = System.currentTimeMillis();
        FetchedTimeHolder fetchedTimeHolder = storyViewerRepository.fetchedTimePreferencesController;
        // With a fetch time 12 minutes old, the difference is 720000 ms, above the 600000 ms
        // limit, so a refresh runs. At 5 minutes (300000 ms), only the local list is served.
        FetchedTime fetchedTime = (FetchedTime)CacheLookup.loadCached(0L, fetchedTimeHolder.fetchedTimeResource, kotlin.jvm.internal.Intrinsics.stringPlus("STORY_VIEWER_", storyId), FetchedTime.class);
        // viewers are fetched again from the remote source when the stored fetch time is older than ten minutes
        boolean refresh = now - fetchedTime.getFetchedTimeSystemMillis() > TimeUnit.MINUTES.toMillis(10L);
        app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
        // getClass acts only as a null check on the local data source; the query below is built
        // from the repository itself.
        localDataSource.getClass();
        Observable observable = Observable.create(new TaskDispatcher(storyViewerRepository, storyId)).subscribeOn(Schedulers.io());
        // The refresh flag decides how the local list goes out: as LOADING with the stream still
        // open when a refresh follows, or as SUCCESS that completes the stream when none does.
        StoryLoadSubscriber storyLoadSubscriber = new StoryLoadSubscriber(refresh, emitter, storyViewerRepository, storyId);
        Consumer<Throwable> consumer = Functions.ON_ERROR_MISSING;
        Action action = Functions.EMPTY_ACTION;
        Consumer<Object> consumer2 = Functions.emptyConsumer();
        // The disposable is kept so the remote chain can cancel this local subscription once fresh
        // data arrives.
        Disposable disposable = observable.subscribe(storyLoadSubscriber, consumer, action, consumer2);
        if (refresh) {
            StoryViewerRemoteDataSource remoteDataSource = storyViewerRepository.storyViewerRemoteDataSource;
            remoteDataSource.getClass();
            Observable shared;
            // share() multicasts one remote query to every current subscriber, and caching it per
            // storyId lets a load that overlaps an earlier one join the query already running.
            if (!remoteDataSource.storyViewerCache.containsKey(storyId)) {
                TaskDispatcher remoteQuery = new TaskDispatcher(remoteDataSource, storyId);
                shared = Observable.create(remoteQuery).share();
                remoteDataSource.storyViewerCache.put(storyId, shared);
            } else {
                Object cached = remoteDataSource.storyViewerCache.get(storyId);
                // Throws if the key maps to null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(cached);
                shared = (Observable)cached;
            }
            StoryLoadObserver storyLoadFilter = new StoryLoadObserver(emitter, storyViewerRepository, storyId, 0);
            Observable filtered = shared.filter(storyLoadFilter);
            StoryViewerMapper toEntities = new StoryViewerMapper(storyViewerRepository, storyId, 0);
            // Order matters here. Results are mapped into entities first. The local subscription
            // then gets its disposable handed over, and the fetch time is cleared. Only after that
            // are the entities stored, and TrackingRunnable runs once storing completes.
            Completable completable = filtered.map(toEntities).doOnNext(new DisposeOnNextObserver(disposable, 6)).doOnNext(new StoryViewLoader(storyViewerRepository, storyId, 1)).flatMapCompletable(new StoryViewerMapper(storyViewerRepository, storyId, 1)).doOnComplete(new TrackingRunnable(storyViewerRepository, storyId));
            StoryLoadObserver storyLoadObserver = new StoryLoadObserver(emitter, storyViewerRepository, storyId, 1);
            app.stories2.StoryViewerRepository localSource = storyViewerRepository.localDataSource;
            localSource.getClass();
            Observable localObservable = Observable.create(new TaskDispatcher(storyViewerRepository, storyId));
            // andThen reads the local store again only after storing completes, so
            // StoryLoadObserver.accept emits the freshly saved list as SUCCESS. The whole chain
            // runs on the io scheduler.
            completable.andThen(localObservable).subscribeOn(Schedulers.io()).subscribe(storyLoadObserver, consumer, action, consumer2);
        }
    }

    /**
     * Clears the story's fetch time before the new viewers are stored (TrackingRunnable stamps it
     * again once they are); the list itself is not used.
     */
    @Override
    public void accept(Object object) {
        // The list itself is ignored; only the story key is used.
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        object = (List)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
        FetchedTimeHolder fetchedTimeHolder = storyViewerRepository.fetchedTimePreferencesController;
        fetchedTimeHolder.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"storyId");
        fetchedTimeHolder.fetchedTimeResource.remove(kotlin.jvm.internal.Intrinsics.stringPlus("STORY_VIEWER_", storyId));
    }

    public StoryViewLoader(StoryViewerRepository storyViewerRepository, String storyId, int mode) {
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }
}
