package app.beldevel;

import dh.h_2;
import dh.i_2;
import dh.n_2;
import dh.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.CacheLookup;

import app.resource.Resource;
import app.resource.Status;

import app.dispatch.TaskDispatcher;

import app.stories2.ResponseMapper;
import app.stories2.StoryViewerMapper;

import app.pritavik.DisposeOnNextObserver;

import app.billing.TrackingRunnable;

import app.likers.SelfBeldeVelEntity;

import fetchedtime.FetchedTime;
import fetchedtime.FetchedTimePreferencesController;

import sh.j_2;
import sh.v_2;

/**
 * The method a loads likers for mediaId into the emitter, and d stamps the fetch time for mediaId.
 */
public final class StoryLoadOnSubscribe implements i_2, jh.e_2 {
  public final BeldeVelRepository repository;
  public final String mediaId;

  @Override
  public void a(h_2 emitter) {
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    ArrayList emptyList = new ArrayList<>();
    // LOADING with an empty list goes out before any cache or store read.
    emitter.e(new Resource<>(Status.LOADING, emptyList, null, 4));
    long currentTimeMillis = System.currentTimeMillis();
    FetchedTimePreferencesController fetchedTimeController = repository.fetchedTimePreferencesController;
    // This key must match the one d writes, or the expiry check never sees the fetch.
    FetchedTime fetchedTime = (FetchedTime) CacheLookup.get(0L, fetchedTimeController.fetchedTimeRepository,
        "STORY_VIEWER_" + mediaId, FetchedTime.class);
    // the remote likers are reloaded once the last fetch is older than an hour
    boolean expired;
    // Example: a fetch 61 minutes ago gives 3,660,000 ms, which is more than 3,600,000, so expired
    // is true.
    if (currentTimeMillis - fetchedTime.time > TimeUnit.MINUTES.toMillis(60L)) {
      expired = true;
    } else {
      expired = false;
    }
    // A first getLikers result decides hasCachedData; a second getLikers flow is subscribed below.
    boolean hasCachedData = !((List) repository.beldeVelLocalDataSource.getLikers(mediaId).g()).isEmpty();
    n_2<List<SelfBeldeVelEntity>> storyLikersFlow = repository.beldeVelLocalDataSource.getLikers(mediaId);
    s_2 scheduler = ci.a_2.c;
    n_2 observedFlow = storyLikersFlow.A(scheduler);
    // expired is passed as showLoading, so with no cached rows and a stale fetch, local results
    // only go out as LOADING.
    StoryLoadConsumer consumer = new StoryLoadConsumer(hasCachedData, emitter, repository, mediaId, expired);
    jh.e_2<Throwable> onError = lh.a_2.e;
    jh.a_2 onComplete = lh.a_2.c;
    jh.e_2<Object> onSubscribe = lh.a_2.d;
    gh.c_2 localDisposable = observedFlow.y(consumer, onError, onComplete, onSubscribe);
    // The remote load runs only when the fetch is stale and nothing is cached. With cached rows, a
    // stale fetch is not refreshed here.
    if (expired && !hasCachedData) {
      TaskDispatcher task = new TaskDispatcher(repository.beldeVelRemoteDataSource, mediaId);
      sh.d_2 remoteSource = new sh.d_2<>(task);
      // Its c ends the emitter with ERROR for a failed resource and returns true only for success.
      StoryLoadObserver errorCheck = new StoryLoadObserver(emitter, repository, mediaId, 0);
      j_2 successOnly = new j_2<>(remoteSource, errorCheck);
      StoryViewerMapper mapper = new StoryViewerMapper(repository, mediaId);
      // The instance built with 1 is passed for its d, which stamps the fetch time. The
      // constructor ignores that argument.
      dh.a_2 saveLikers = new v_2<>(successOnly, mapper)
          .o(new DisposeOnNextObserver(localDisposable, 5))
          .o(new StoryLoadOnSubscribe(repository, mediaId, 1))
          .r(new ResponseMapper(repository))
          .i(new TrackingRunnable(repository, mediaId));
      n_2 savedLikers = repository.beldeVelLocalDataSource.getLikers(mediaId);
      // The final list reaches StoryLoadObserver.d, which emits SUCCESS and completes the emitter.
      new rh.a_2<>(saveLikers, savedLikers).A(scheduler)
          .y(new StoryLoadObserver(emitter, repository, mediaId, 1), onError, onComplete, onSubscribe);
    }
  }

  @Override
  public void d(Object fromArg1) {
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    FetchedTimePreferencesController fetchedTimeController = repository.fetchedTimePreferencesController;
    fetchedTimeController.fetchedTimeRepository.markFetched("STORY_VIEWER_" + mediaId);
  }

  /**
   * constructorArgument is not stored, so every instance behaves the same.
   */
  public StoryLoadOnSubscribe(BeldeVelRepository beldeVelRepository, String str, int constructorArgument) {
    this.repository = beldeVelRepository;
    this.mediaId = str;
  }
}
