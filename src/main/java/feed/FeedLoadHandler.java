package feed;

import app.friendship5.FriendshipListRepository;
import app.resource.Resource;
import app.resource.Status;

import dh.o_2;

import java.util.List;

import sc.i_2;
import sc.l_2;

/**
 * Kind 0 forwards the local feed, kind 1 the local friendship list; while a refresh is running
 * the data is sent as loading, otherwise as the final result. Kind 2 stores a config container
 * and hands it back as a finished task.
 */
public final class FeedLoadHandler implements jh.e_2, sc.h_2 {
    public final int kind;
    public final Object target;
    public final boolean refresh;
    public final Object owner;

    /**
     * Kind 2 constructor. refresh decides whether container is also stored on cacheClient in k.
     */
    public FeedLoadHandler(mf.b_2 cacheClient, boolean z, mf.c_2 container) {
        this.kind = 2;
        this.target = cacheClient;
        this.refresh = z;
        this.owner = container;
    }

    /**
     * The kind 1 and kind 0 constructors differ only in emitter and repository types; those types
     * pick the kind.
     */
    public FeedLoadHandler(boolean z, dh.h_2 emitter, FriendshipListRepository friendshipListRepository) {
        this.kind = 1;
        this.refresh = z;
        this.target = emitter;
        this.owner = friendshipListRepository;
    }

    public FeedLoadHandler(boolean z, o_2 emitter, SelfUserFeedRepository selfUserFeedRepository) {
        this.kind = 0;
        this.refresh = z;
        this.target = emitter;
        this.owner = selfUserFeedRepository;
    }

    @Override
    public void d(Object obj) {
        Status loading = Status.LOADING;
        Status success = Status.SUCCESS;
        switch (this.kind) {
            case 0: {
                o_2 emitter = (o_2) this.target;
                SelfUserFeedRepository selfUserFeedRepository = (SelfUserFeedRepository) this.owner;
                List list = (List) obj;
                // During a refresh the local list goes out as LOADING and the stream stays open
                // for the remote result. Otherwise it is final: a is called and cachedFeed
                // cleared.
                if (this.refresh) {
                    emitter.e(new Resource(loading, list, (Throwable) null, 4));
                } else {
                    emitter.e(new Resource(success, list, (Throwable) null, 4));
                    emitter.a();
                    selfUserFeedRepository.cachedFeed = null;
                }
                return;
            }
            default: {
                dh.f_2 emitter = (dh.h_2) this.target;
                FriendshipListRepository friendshipListRepository = (FriendshipListRepository) this.owner;
                List list = (List) obj;
                // Same rule as kind 0, applied to the friendship list and its cachedList.
                if (this.refresh) {
                    emitter.e(new Resource(loading, list, (Throwable) null, 4));
                } else {
                    emitter.e(new Resource(success, list, (Throwable) null, 4));
                    emitter.a();
                    friendshipListRepository.cachedList = null;
                }
                return;
            }
        }
    }

    @Override
    public i_2 k(Object obj) {
        mf.b_2 cacheClient = (mf.b_2) this.target;
        boolean z = this.refresh;
        mf.c_2 container = (mf.c_2) this.owner;
        if (z) {
            // c is replaced while holding cacheClient's monitor. The return value below is a
            // separate l_2.e call on the same container.
            synchronized (cacheClient) {
                cacheClient.c = l_2.e(container);
            }
        }
        return l_2.e(container);
    }
}
