/*
 * Builds the likers flow for one story media id. It first emits an empty LOADING result, then
 * streams the stored likers through StoryLoadConsumer. Only when nothing is stored and the last
 * fetch is over an hour old does it also fetch the likers remotely, save them and re-read the
 * store to finish the flow. The class also serves as a doOnNext step in that remote chain, where
 * accept stamps the current time as the media id's fetch time under its STORY_VIEWER_ key.
 */
package app.beldevel;

import io.reactivex.Completable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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
import fetchedtime.FetchedTimeHolder;


public final class StoryLoadOnSubscribe implements FlowableOnSubscribe, Consumer {
  public final BeldeVelRepository repository;
  public final String mediaId;

  @Override
  public void subscribe(FlowableEmitter emitter) {
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    ArrayList emptyList = new ArrayList<>();
    // Subscribers see a loading state at once, carrying an empty list rather than null.
    emitter.onNext(new Resource<>(Status.LOADING, emptyList, null, 4));
    long currentTimeMillis = System.currentTimeMillis();
    FetchedTimeHolder fetchedTimeController = repository.fetchedTimePreferencesController;
    FetchedTime fetchedTime = (FetchedTime) CacheLookup.loadCached(0L, fetchedTimeController.fetchedTimeResource,
        "STORY_VIEWER_" + mediaId, FetchedTime.class);
    // the remote likers are reloaded once the last fetch is older than an hour
    boolean expired;
    // The comparison is strict, so a fetch exactly 3,600,000 ms old is not expired, while one
    // 3,600,001 ms old is.
    if (currentTimeMillis - fetchedTime.getFetchedTimeSystemMillis() > TimeUnit.MINUTES.toMillis(60L)) {
      expired = true;
    } else {
      expired = false;
    }
    // blockingFirst waits on the calling thread for the store's first list, and any non-empty list
    // counts as cached data.
    boolean hasCachedData = !((List) repository.beldeVelLocalDataSource.getLikers(mediaId).blockingFirst()).isEmpty();
    Observable<List<SelfBeldeVelEntity>> storyLikersFlow = repository.beldeVelLocalDataSource.getLikers(mediaId);
    Scheduler scheduler = Schedulers.io();
    Observable observedFlow = storyLikersFlow.subscribeOn(scheduler);
    StoryLoadConsumer consumer = new StoryLoadConsumer(hasCachedData, emitter, repository, mediaId, expired);
    // This local stream and the remote chain below share one emitter. When the data is expired and
    // nothing is cached, StoryLoadConsumer only emits LOADING, and the remote chain completes the
    // flow.
    Disposable localDisposable = observedFlow.subscribe(consumer);
    if (expired && !hasCachedData) {
      TaskDispatcher task = new TaskDispatcher(repository.beldeVelRemoteDataSource, mediaId);
      Observable remoteSource = Observable.create(task);
      StoryLoadObserver errorCheck = new StoryLoadObserver(emitter, repository, mediaId, 0);
      Observable successOnly = remoteSource.filter(errorCheck);
      StoryViewerMapper mapper = new StoryViewerMapper(repository, mediaId);
      // Each mapped response goes first to DisposeOnNextObserver with the local subscription's
      // Disposable. It then has its fetch time stamped by accept, and only after that is it saved
      // through ResponseMapper. TrackingRunnable runs once saving completes.
      Completable saveLikers = successOnly.map(mapper)
          .doOnNext(new DisposeOnNextObserver(localDisposable, 5))
          .doOnNext(new StoryLoadOnSubscribe(repository, mediaId, 1))
          .flatMapCompletable(new ResponseMapper(repository))
          .doOnComplete(new TrackingRunnable(repository, mediaId));
      Observable savedLikers = repository.beldeVelLocalDataSource.getLikers(mediaId);
      // StoryLoadObserver emits the re-read likers as SUCCESS, and an error anywhere in the chain
      // reaches subscribers through emitter.onError.
      saveLikers.andThen(savedLikers).subscribeOn(scheduler)
          .subscribe(new StoryLoadObserver(emitter, repository, mediaId, 1),
              throwable -> emitter.onError((Throwable) throwable));
    }
  }

  @Override
  public void accept(Object fromArg1) {
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    FetchedTimeHolder fetchedTimeController = repository.fetchedTimePreferencesController;
    fetchedTimeController.fetchedTimeResource.put("STORY_VIEWER_" + mediaId, new FetchedTime(System.currentTimeMillis()));
  }

  public StoryLoadOnSubscribe(BeldeVelRepository beldeVelRepository, String str, int constructorArgument) {
    this.repository = beldeVelRepository;
    this.mediaId = str;
  }
}
