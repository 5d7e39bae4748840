/*
 * Builds the self-user feed stream: subscribe first emits an empty LOADING result, then reads the
 * local feed through FeedLoadHandler and, if the stored fetch time is stale, also refreshes from
 * the remote source. The remote chain maps the response with FeedTransformer kind 0. It passes
 * each list to DisposeOnNextObserver, which holds the local subscription, and to this class's
 * accept, which drops the stored fetch time. It then replaces the stored feed with FeedTransformer
 * kind 1, runs TaskAction on completion and rereads the local source for FeedResultConsumer. Both
 * the local read and the remote work run on the io scheduler.
 */
package feed;

import app.billing.TaskAction;
import app.dispatch.ActionDispatcher;
import app.pritavik.DisposeOnNextObserver;
import app.feed3.UserFeedRepository;
import app.resource.Resource;
import app.resource.Status;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import fetchedtime.FetchedTime;



import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.cache.CacheLookup;

public final class FeedLoader<T> implements ObservableOnSubscribe<T>, Consumer {
    public final SelfUserFeedRepository repository;

    @Override
    public void accept(Object obj) {
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        selfUserFeedRepository.fetchedTimePreferencesController.fetchedTimeResource.remove("FETCHED_TIME_KEY_FEED");
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        emitter.onNext(new Resource(Status.LOADING, new ArrayList(), (Throwable) null, 4));
        // The feed is fetched again from the network once the stored fetch time is older than two hours.
        boolean z;
        // Example: a feed fetched three hours ago gives 10,800,000 ms, which is above the
        // 7,200,000 ms limit, so z is true. z also tells FeedLoadHandler to send local data as
        // LOADING instead of completing the stream.
        if (System.currentTimeMillis() - ((FetchedTime) CacheLookup.loadCached(0L, selfUserFeedRepository.fetchedTimePreferencesController.fetchedTimeResource, "FETCHED_TIME_KEY_FEED", FetchedTime.class)).getFetchedTimeSystemMillis()
                > TimeUnit.MINUTES.toMillis(120L)) {
            z = true;
        } else {
            z = false;
        }
        Observable localFeed = Observable.create(new ActionDispatcher(selfUserFeedRepository.selfUserFeedLocalDataSource));
        Scheduler ioScheduler = Schedulers.io();
        Disposable localSubscription = localFeed.subscribeOn(ioScheduler).subscribe(new FeedLoadHandler(z, emitter, selfUserFeedRepository));
        if (z) {
            UserFeedRepository remoteDataSource = selfUserFeedRepository.selfUserFeedRemoteDataSource;
            Observable remoteFeed = remoteDataSource.feedState;
            // The shared remote observable is kept in feedState so later loads reuse it, and
            // share() lets concurrent subscribers use one upstream subscription.
            if (remoteFeed == null) {
                remoteFeed = Observable.create(new ActionDispatcher(remoteDataSource)).share();
                remoteDataSource.feedState = remoteFeed;
            }
            Completable storeRemoteFeed = remoteFeed.map(new FeedTransformer(selfUserFeedRepository, 0)).doOnNext(new DisposeOnNextObserver(localSubscription, 1)).doOnNext(new FeedLoader(selfUserFeedRepository, 1)).flatMapCompletable(new FeedTransformer(selfUserFeedRepository, 1)).doOnComplete(new TaskAction(selfUserFeedRepository));
            // When z is true, the final SUCCESS or ERROR comes from FeedResultConsumer, after the
            // stored feed has been replaced and read back.
            storeRemoteFeed.andThen(Observable.create(new ActionDispatcher(selfUserFeedRepository.selfUserFeedLocalDataSource))).subscribeOn(ioScheduler).subscribe(new FeedResultConsumer(emitter, selfUserFeedRepository, 0), new FeedResultConsumer(emitter, selfUserFeedRepository, 1));
        }
    }

    public FeedLoader(SelfUserFeedRepository selfUserFeedRepository, int i) {
        this.repository = selfUserFeedRepository;
    }
}
