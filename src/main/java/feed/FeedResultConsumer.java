package feed;

import app.resource.Resource;
import app.resource.Status;

import dh.o_2;

import java.util.List;

import jh.e_2;

/**
 * Kind 0 delivers the stored feed and completes; any other kind reports the error and completes.
 */
public final class FeedResultConsumer implements e_2 {
    public final int kind;
    public final o_2 emitter;
    public final SelfUserFeedRepository repository;

    public FeedResultConsumer(o_2 observableEmitter, SelfUserFeedRepository selfUserFeedRepository, int i) {
        this.kind = i;
        this.emitter = observableEmitter;
        this.repository = selfUserFeedRepository;
    }

    @Override
    public final void d(Object obj) {
        o_2 observableEmitter = this.emitter;
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // The list here is the one read back from the local store after the refresh.
                observableEmitter.e(new Resource(Status.SUCCESS, list, (Throwable) null, 4));
                observableEmitter.a();
                // cachedFeed is cleared after a on both success and failure.
                selfUserFeedRepository.cachedFeed = null;
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                ge.f_2.a().b(throwable);
                // Unlike the story viewer failure, ERROR here carries null data, not a partial
                // result.
                observableEmitter.e(new Resource(Status.ERROR, null, throwable, null));
                observableEmitter.a();
                selfUserFeedRepository.cachedFeed = null;
                return;
            }
        }
    }
}
