/*
 * Emits a loading Resource, then the locally stored self info, and refetches it from the network
 * when the stored fetch time is over 30 minutes old or the stored pk is empty. The remote chain
 * maps with StoryMapper kind 0, saves with kind 1, then re-reads the local record and emits it.
 * accept serves as a success hook in that chain and clears the stored fetch time.
 */
package app.selfinfo;

import app.cache.CacheLookup;
import app.data.sources.ResultConsumer;
import app.emitting.EmitterErrorConsumer;
import fetchedtime.FetchedTime;
import app.friendship5.LoadingStateCallback;
import app.pritavik.DisposeOnNextObserver;
import app.resource.Resource;
import app.resource.Status;
import app.selfinfo2.SelfInfo;
import app.billing.TaskAction;
import app.secret.user.UserMapper;

import app.auth2.FriendshipDependencies;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Emits the cached self info and reloads it from the network when it is stale or empty.
 */
public final class StoryFetcher implements ObservableOnSubscribe,
                                    Consumer {
    public final SelfInfoRepository viewModel;

    @Override
    public void accept(Object o) {
        SelfInfoRepository viewModel = this.viewModel;
        // Removing the key lets the next subscribe read the fallback time of 0, which counts as
        // expired.
        viewModel.fetchedTimePreferences.fetchedTimeResource.remove("FETCHED_TIME_KEY_SELF_INFO");
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        SelfInfoRepository viewModel = this.viewModel;
        Resource loading = new Resource<>(Status.LOADING, null, null, 4);
        emitter.onNext(loading);
        // The cached data counts as stale after 30 minutes.
        boolean expired;
        // A missing fetch time reads as 0, so the age is the whole current epoch time and the data
        // is expired. Example: fetched at 10:00 and checked at 10:31 gives 31 minutes, which is
        // expired; exactly 30 minutes is not, since the test is strict.
        if (System.currentTimeMillis() - ((FetchedTime) CacheLookup.loadCached(0L, viewModel.fetchedTimePreferences.fetchedTimeResource, "FETCHED_TIME_KEY_SELF_INFO", FetchedTime.class)).getFetchedTimeSystemMillis()
                > TimeUnit.MINUTES.toMillis(30L)) {
            expired = true;
        } else {
            expired = false;
        }
        Single single = viewModel.selfInfoLocalDataSource.observeSelfInfo();
        // blockingGet holds the subscribing thread until the local source answers; pk must be
        // non-null for the emptiness check.
        SelfInfo stored = (SelfInfo) single.blockingGet();
        boolean empty;
        if (stored.pk.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        Single<SelfInfo> cached = viewModel.selfInfoLocalDataSource.observeSelfInfo();
        Scheduler io = Schedulers.io();
        // The local record is read a second time on the io scheduler, and its subscription handle
        // is passed into the remote chain.
        Disposable disposable = cached.subscribeOn(io).subscribe(new LoadingStateCallback(expired, empty, emitter));
        if (expired || empty) {
            FriendshipDependencies remoteSource = viewModel.getSelfInfoRemoteDataSource();
            // Results and errors of the remote chain both go to the same emitter through
            // ResultConsumer and EmitterErrorConsumer.
            remoteSource.instagramAPI.getSelfUserInfo(remoteSource.authenticationPreferenceController.getAuthUserInfo().userId).map(UserMapper.SELF_USER).map(new StoryMapper(viewModel, 0))
                    .doOnSuccess(new DisposeOnNextObserver(disposable, 4)).doOnSuccess(new StoryFetcher(viewModel, 1))
                    .flatMapCompletable(new StoryMapper(viewModel, 1)).doOnComplete(new TaskAction(viewModel))
                    .andThen(viewModel.selfInfoLocalDataSource.observeSelfInfo()).subscribeOn(io)
                    .subscribe(new ResultConsumer(emitter, 26), new EmitterErrorConsumer(emitter, 24));
        }
    }

    public StoryFetcher(SelfInfoRepository viewModel, int kind) {
        this.viewModel = viewModel;
    }
}
