package feed;

import app.billing.TaskAction;
import app.dispatch.ActionDispatcher;
import app.pritavik.DisposeOnNextObserver;
import app.remotefeed.UserFeedRemoteDataSource;
import app.resource.Resource;
import app.resource.Status;

import dh.n_2;
import dh.o_2;
import dh.p_2;
import dh.s_2;

import fetchedtime.FetchedTime;

import gh.c_2;

import jh.e_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import preferences.PreferencesKt;

public final class FeedLoader implements p_2, e_2 {
    public final SelfUserFeedRepository repository;

    @Override
    public void d(Object obj) {
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        selfUserFeedRepository.fetchedTimePreferencesController.fetchedTimeResource.remove("FETCHED_TIME_KEY_FEED");
    }

    @Override
    public void f(o_2 emitter) {
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        // Before any data, a LOADING resource with an empty list is sent.
        emitter.e(new Resource(Status.LOADING, new ArrayList(), (Throwable) null, 4));
        // The feed is fetched again from the network once the stored fetch time is older than two hours.
        boolean z;
        if (System.currentTimeMillis() - ((FetchedTime) PreferencesKt.getValue(0L, selfUserFeedRepository.fetchedTimePreferencesController.fetchedTimeResource, "FETCHED_TIME_KEY_FEED", FetchedTime.class)).systemMillis
                > TimeUnit.MINUTES.toMillis(120L)) {
            z = true;
        } else {
            z = false;
        }
        n_2 localFeed = new sh.d_2<>(new ActionDispatcher(selfUserFeedRepository.localDataSource));
        s_2 ioScheduler = ci.a_2.c;
        // The local feed is read in every case. z tells its handler whether the remote result is
        // still to come.
        c_2 localSubscription = localFeed.A(ioScheduler).x(new FeedLoadHandler(z, emitter, selfUserFeedRepository));
        if (z) {
            UserFeedRemoteDataSource remoteDataSource = selfUserFeedRepository.remoteDataSource;
            n_2 remoteFeed = remoteDataSource.feedRequest;
            // The remote request is kept on the data source and reused while that field is set,
            // instead of being built again.
            if (remoteFeed == null) {
                remoteFeed = new sh.d_2<>(new ActionDispatcher(remoteDataSource)).w();
                remoteDataSource.feedRequest = remoteFeed;
            }
            // FeedTransformer kind 0 maps the response to items, and kind 1 replaces the stored
            // feed. FeedLoader kind 1, whose d removes the fetch time, is attached here as well.
            dh.a_2 storeRemoteFeed = remoteFeed.u(new FeedTransformer(selfUserFeedRepository, 0)).o(new DisposeOnNextObserver(localSubscription, 1)).o(new FeedLoader(selfUserFeedRepository, 1)).r(new FeedTransformer(selfUserFeedRepository, 1)).i(new TaskAction(selfUserFeedRepository));
            // After storing, the local feed is read again and handed to FeedResultConsumer. Kind 0
            // gets the list and kind 1 the error.
            storeRemoteFeed.e(new sh.d_2<>(new ActionDispatcher(selfUserFeedRepository.localDataSource))).A(ioScheduler).y(new FeedResultConsumer(emitter, selfUserFeedRepository, 0), new FeedResultConsumer(emitter, selfUserFeedRepository, 1), lh.a_2.c, lh.a_2.d);
        }
    }

    public FeedLoader(SelfUserFeedRepository selfUserFeedRepository, int i) {
        this.repository = selfUserFeedRepository;
    }
}
