package app.selfinfo;

import app.cache.CacheLookup;
import app.data.sources.ResultConsumer;
import app.dispatch.TaskDispatcher;
import app.disposing.DisposingConsumer;
import fetchedtime.FetchedTime;
import app.friendship5.LoadingStateCallback;
import app.remote.SelfInfoRemoteSource;
import app.resource.Resource;
import app.resource.Status;
import app.selfinfo2.SelfInfo;
import app.billing.TaskAction;
import app.secret.user.UserMapper;

import disposables.Disposable;

import exceptions.ExceptionHelper;

import functions.Consumer;

import internals.RxFunctions;

import java.util.concurrent.TimeUnit;

import observers.BlockingObserver;

import operators.ObservableCreate;

import reactive.Emitter;
import reactive.OnSubscribe;
import reactive.Scheduler;
import reactive.Single;

import schedulers.Schedulers;

/**
 * Emits the cached self info and reloads it from the network when it is stale or empty.
 */
public final class StoryFetcher implements OnSubscribe,
                                    Consumer {
    public final SelfInfoRepository viewModel;

    @Override
    public void accept(Object o) {
        SelfInfoRepository viewModel = this.viewModel;
        // Removing the key makes the next subscribe read the fallback time 0, so the cache then
        // counts as expired.
        viewModel.preferences.store.remove("FETCHED_TIME_KEY_FOLLOWING");
    }

    @Override
    public void subscribe(Emitter emitter) {
        SelfInfoRepository viewModel = this.viewModel;
        // LOADING is emitted before the blocking store read below.
        Resource loading = new Resource<>(Status.LOADING, null, null, 4);
        ((ObservableCreate.CreateEmitter) emitter).onNext(loading);
        // The cached data counts as stale after 30 minutes.
        boolean expired;
        // A missing key falls back to time 0, so its age is the whole epoch and it always counts
        // as expired. The limit is 30 × 60,000 = 1,800,000 ms.
        if (System.currentTimeMillis() - ((FetchedTime) CacheLookup.loadCached(0L, viewModel.preferences.store, "FETCHED_TIME_KEY_FOLLOWING", FetchedTime.class)).time
                > TimeUnit.MINUTES.toMillis(30L)) {
            expired = true;
        } else {
            expired = false;
        }
        Single single = viewModel.selfInfoStore.load();
        // Blocks the subscribing thread until the stored self info is read, because the empty flag
        // depends on it.
        BlockingObserver observer = new BlockingObserver<>();
        single.subscribe(observer);
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                // On interrupt, the pending load is disposed before the exception is rethrown.
                observer.cancelled = true;
                Disposable upstream = observer.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable error = observer.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        boolean empty;
        // Empty content forces a network reload whatever the age.
        if (((SelfInfo) observer.value).content.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        // A second load emits the cached value on the IO scheduler. TaskDispatcher gets both flags
        // with the emitter.
        Single<SelfInfo> cached = viewModel.selfInfoStore.load();
        Scheduler io = Schedulers.IO;
        Disposable disposable = cached.subscribeOn(io).subscribe(new TaskDispatcher(expired, empty, emitter), RxFunctions.ON_ERROR_MISSING);
        // The network is called only when the data is expired or empty.
        if (expired || empty) {
            SelfInfoRemoteSource remoteSource = viewModel.remoteSource;
            // The response is mapped, saved, then the store is read again, so the emitted value is
            // the saved one. The cached-load disposable goes to the first success step, and the
            // second success step clears the fetched-time key.
            remoteSource.api.getUserInfo(remoteSource.userSession.getCurrentUser().id).map(UserMapper.FROM_RESPONSE).map(new StoryMapper(viewModel, 0))
                    .doOnSuccess(new DisposingConsumer(disposable, 4)).doOnSuccess(new StoryFetcher(viewModel, 1))
                    .flatMapCompletable(new StoryMapper(viewModel, 1)).doOnComplete(new LoadingStateCallback(viewModel))
                    .andThen(viewModel.selfInfoStore.load()).subscribeOn(io)
                    .subscribe(new ResultConsumer(emitter, 26), new TaskAction(viewModel, emitter));
        }
    }

    /**
     * kind is not stored; every instance behaves the same.
     */
    public StoryFetcher(SelfInfoRepository viewModel, int kind) {
        this.viewModel = viewModel;
    }
}
