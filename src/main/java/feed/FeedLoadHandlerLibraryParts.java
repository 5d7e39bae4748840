package feed;

import app.friendship5.FriendshipListRepository;
import app.resource.Resource;
import app.resource.Status;

import dh.o_2;

import java.util.List;

import sc.i_2;
import sc.l_2;


/**
 * Library code that the minifier merged into FeedLoadHandler: kind 2, the Remote Config
 * ConfigCacheClient.put lambda. The served library holds the real one; nothing in the app builds
 * this kind. This file stays out of the build (not-built.txt).
 */
public final class FeedLoadHandlerLibraryParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class FeedLoadHandler implements sc.h_2 {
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
}
