/*
 * Ends the feed stream that FeedLoader opens, acting as the success and error callbacks of its
 * remote refresh chain. Both paths emit one Resource, complete the emitter and then clear the
 * repository's cachedFeed, the same way FeedLoadHandler does when no refresh runs.
 */
package feed;

import app.resource.Resource;
import app.resource.Status;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;


/**
 * Kind 0 delivers the stored feed and completes; any other kind reports the error and completes.
 */
public final class FeedResultConsumer implements Consumer {
    public final int kind;
    public final ObservableEmitter emitter;
    public final SelfUserFeedRepository repository;

    public FeedResultConsumer(ObservableEmitter observableEmitter, SelfUserFeedRepository selfUserFeedRepository, int i) {
        this.kind = i;
        this.emitter = observableEmitter;
        this.repository = selfUserFeedRepository;
    }

    @Override
    public final void accept(Object obj) {
        ObservableEmitter observableEmitter = this.emitter;
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                observableEmitter.onNext(new Resource(Status.SUCCESS, list, (Throwable) null, 4));
                observableEmitter.onComplete();
                selfUserFeedRepository.cachedFeed = null;
                return;
            }
            default: {
                // The error is logged to Crashlytics before it reaches the emitter. The ERROR
                // Resource carries only the throwable and no feed list, so local data already sent
                // as LOADING is not repeated.
                Throwable throwable = (Throwable) obj;
                FirebaseCrashlytics.getInstance().recordException(throwable);
                observableEmitter.onNext(new Resource(Status.ERROR, null, throwable, null));
                observableEmitter.onComplete();
                selfUserFeedRepository.cachedFeed = null;
                return;
            }
        }
    }
}
