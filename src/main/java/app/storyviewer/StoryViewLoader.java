package app.storyviewer;

import app.cache.CacheLookup;
import app.pritavik.DisposeOnNextObserver;
import app.query.StoryQuery;
import app.resource.Resource;
import app.resource.Status;
import app.billing.TrackingRunnable;

import dh.i_2;
import dh.n_2;

import fetchedtime.FetchedTime;
import fetchedtime.FetchedTimeHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sh.j_2;
import sh.v_2;

import storyviewer3.StoryViewerRemoteDataSource;

/**
 * Loads the viewers of one story: a emits local rows and refreshes from remote when stale, and d
 * records the fetch time.
 */
public final class StoryViewLoader
implements i_2,
jh.e_2 {
    public final StoryViewerRepository owner;
    public final String storyId;

    @Override
    public void a(dh.h_2 emitter) {
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        w.e_2.e((Object)storyViewerRepository, (String)"this$0");
        w.e_2.e((Object)storyId, (String)"$storyId");
        ArrayList<Object> arrayList = new ArrayList<Object>();
        // A LOADING resource with an empty list goes out before any query, so observers see a
        // state at once.
        Resource resource = new Resource(Status.LOADING, arrayList, null, 4);
        emitter.e((Object)resource);
        long now = System.currentTimeMillis();
        FetchedTimeHolder fetchedTimeHolder = storyViewerRepository.fetchedTimePreferences;
        // The key must match the one written in d, e.g. storyId "42" gives "STORY_VIEWER_42".
        FetchedTime fetchedTime = (FetchedTime)CacheLookup.loadCached(0L, fetchedTimeHolder.fetchedTimeResource, w.e_2.j("STORY_VIEWER_", storyId), FetchedTime.class);
        // viewers are fetched again from the remote source when the stored fetch time is older than ten minutes
        boolean refresh = now - fetchedTime.systemMillis > TimeUnit.MINUTES.toMillis(10L);
        app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
        localDataSource.getClass();
        n_2 observable = new sh.d_2<>(new StoryQuery(localDataSource, storyId)).A(ci.a_2.c);
        // Local rows are emitted as LOADING when a refresh follows, otherwise as the final result.
        StoryLoadSubscriber storyLoadSubscriber = new StoryLoadSubscriber(refresh, emitter, storyViewerRepository, storyId);
        jh.e_2<Throwable> consumer = lh.a_2.e;
        jh.a_2 action = lh.a_2.c;
        jh.e_2<Object> consumer2 = lh.a_2.d;
        gh.c_2 disposable = observable.y(storyLoadSubscriber, consumer, action, consumer2);
        if (refresh) {
            StoryViewerRemoteDataSource remoteDataSource = storyViewerRepository.remoteDataSource;
            remoteDataSource.getClass();
            n_2 shared;
            // The remote query is kept per storyId in the remote source's cache, so a repeated
            // refresh reuses it instead of building another.
            if (!remoteDataSource.storyViewerCache.containsKey(storyId)) {
                StoryQuery remoteQuery = new StoryQuery(remoteDataSource, storyId);
                shared = new sh.d_2<>(remoteQuery).w();
                remoteDataSource.storyViewerCache.put(storyId, shared);
            } else {
                Object cached = remoteDataSource.storyViewerCache.get(storyId);
                w.e_2.c(cached);
                shared = (n_2)cached;
            }
            StoryLoadObserver storyLoadFilter = new StoryLoadObserver(emitter, storyViewerRepository, storyId, 0);
            j_2 filtered = new j_2<>(shared, storyLoadFilter);
            StoryViewerMapper toEntities = new StoryViewerMapper(storyViewerRepository, storyId, 0);
            // Remote path: pass only successful resources, map them to entities, stop the local
            // subscription, record the fetch time, then store the entities.
            dh.a_2 completable = new v_2<>(filtered, toEntities).o(new DisposeOnNextObserver(disposable, 6)).o(new StoryViewLoader(storyViewerRepository, storyId, 1)).r(new StoryViewerMapper(storyViewerRepository, storyId, 1)).i(new TrackingRunnable(storyViewerRepository, storyId));
            StoryLoadObserver storyLoadObserver = new StoryLoadObserver(emitter, storyViewerRepository, storyId, 1);
            app.stories2.StoryViewerRepository localSource = storyViewerRepository.localDataSource;
            localSource.getClass();
            sh.d_2 localObservable = new sh.d_2<>(new StoryQuery(localSource, storyId));
            // Once storing completes, the local query is read again, so the final list comes from
            // the stored rows.
            new rh.a_2<>(completable, localObservable).A(ci.a_2.c).y(storyLoadObserver, consumer, action, consumer2);
        }
    }

    /**
     * Marks the story as fetched now, restarting the ten-minute window; the list itself is not
     * used.
     */
    @Override
    public void d(Object object) {
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        object = (List)object;
        w.e_2.e((Object)storyViewerRepository, (String)"this$0");
        w.e_2.e((Object)storyId, (String)"$storyId");
        FetchedTimeHolder fetchedTimeHolder = storyViewerRepository.fetchedTimePreferences;
        fetchedTimeHolder.getClass();
        w.e_2.e((Object)storyId, (String)"storyId");
        fetchedTimeHolder.fetchedTimeResource.update(w.e_2.j("STORY_VIEWER_", storyId));
    }

    /**
     * mode is accepted but not kept, so every instance behaves the same.
     */
    public StoryViewLoader(StoryViewerRepository storyViewerRepository, String storyId, int mode) {
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }
}
