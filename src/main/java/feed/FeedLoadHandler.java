package feed;

import app.friendship5.FriendshipListRepository;
import app.resource.Resource;
import app.resource.Status;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Kind 0 forwards the local feed, kind 1 the local friendship list; while a refresh is running
 * the data is sent as loading, otherwise as the final result. Kind 2 stores a config container
 * and hands it back as a finished task.
 */
// Kind 2 is Remote Config's own lambda; it is in FeedLoadHandlerLibraryParts, out of the build.
public final class FeedLoadHandler implements Consumer {
    public final int kind;
    public final Object target;
    public final boolean refresh;
    public final Object owner;

    /**
     * The kind 1 and kind 0 constructors differ only in emitter and repository types; those types
     * pick the kind.
     */
    public FeedLoadHandler(boolean z, FlowableEmitter emitter, FriendshipListRepository friendshipListRepository) {
        this.kind = 1;
        this.refresh = z;
        this.target = emitter;
        this.owner = friendshipListRepository;
    }

    public FeedLoadHandler(boolean z, ObservableEmitter emitter, SelfUserFeedRepository selfUserFeedRepository) {
        this.kind = 0;
        this.refresh = z;
        this.target = emitter;
        this.owner = selfUserFeedRepository;
    }

    @Override
    public void accept(Object obj) {
        Status loading = Status.LOADING;
        Status success = Status.SUCCESS;
        switch (this.kind) {
            case 0: {
                ObservableEmitter emitter = (ObservableEmitter) this.target;
                SelfUserFeedRepository selfUserFeedRepository = (SelfUserFeedRepository) this.owner;
                List list = (List) obj;
                // During a refresh the local list goes out as LOADING and the stream stays open
                // for the remote result. Otherwise it is final: a is called and cachedFeed
                // cleared.
                if (this.refresh) {
                    emitter.onNext(new Resource(loading, list, (Throwable) null, 4));
                } else {
                    emitter.onNext(new Resource(success, list, (Throwable) null, 4));
                    emitter.onComplete();
                    selfUserFeedRepository.cachedFeed = null;
                }
                return;
            }
            default: {
                Emitter emitter = (FlowableEmitter) this.target;
                FriendshipListRepository friendshipListRepository = (FriendshipListRepository) this.owner;
                List list = (List) obj;
                // Same rule as kind 0, applied to the friendship list and its cachedList.
                if (this.refresh) {
                    emitter.onNext(new Resource(loading, list, (Throwable) null, 4));
                } else {
                    emitter.onNext(new Resource(success, list, (Throwable) null, 4));
                    emitter.onComplete();
                    friendshipListRepository.followingsRequest = null;
                }
                return;
            }
        }
    }
}
