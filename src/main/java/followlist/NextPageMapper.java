/*
 * Maps one received follower or following page to an observable of that page. When more pages
 * remain, it appends the request for the next page, using the page's next max id and the same
 * device id. Here kind 0 handles following responses and every other kind handles followers, the
 * reverse of the numbering in FriendshipFetchSource.
 */
package followlist;

import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import java.util.concurrent.TimeUnit;

// Emits the current page after a short delay and chains the request for the next page until the last one.
public final class NextPageMapper implements Function {
    /**
     * 0 for following pages, any other value for follower pages; apply casts its argument
     * according to this value.
     */
    public final int kind;
    /**
     * Passed unchanged to every next-page request, so all pages of one download are requested with
     * the same device id.
     */
    public final String deviceId;
    public final FollowListRepository owner;

    public NextPageMapper(FollowListRepository owner, String deviceId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final Object apply(Object obj) {
        FollowListRepository repository;
        switch (this.kind) {
            case 0:
                repository = this.owner;
                String str = this.deviceId;
                FollowingResponse followingResponse = (FollowingResponse) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(str, "$deviceId");
                Intrinsics.checkNotNullParameter(followingResponse, "it");
                // A last page ends the chain: only the delayed page is returned and no further
                // request is made.
                if (followingResponse.isLastPage()) {
                    return AppUtils.mergeWithTimer(Observable.just(followingResponse), 400, TimeUnit.MILLISECONDS);
                }
                Observable delayedPage = AppUtils.mergeWithTimer(Observable.just(followingResponse), 400, TimeUnit.MILLISECONDS);
                String nextMaxId = followingResponse.getNextMaxId();
                // A page that is not the last must carry a next max id; a null one throws here
                // instead of starting a request with it.
                Intrinsics.checkNotNull(nextMaxId);
                // concatWith subscribes to the next request only after the delayed page completes,
                // so requests run one after another and pages are emitted in their original order.
                return delayedPage.concatWith(repository.fetchFollowing(nextMaxId, str));
            default:
                repository = this.owner;
                String str2 = this.deviceId;
                FollowerResponse followerResponse = (FollowerResponse) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$deviceId");
                Intrinsics.checkNotNullParameter(followerResponse, "it");
                // Same end-of-chain test for follower pages.
                if (followerResponse.isLastPage()) {
                    return AppUtils.mergeWithTimer(Observable.just(followerResponse), 400, TimeUnit.MILLISECONDS);
                }
                Observable delayedPage2 = AppUtils.mergeWithTimer(Observable.just(followerResponse), 400, TimeUnit.MILLISECONDS);
                String nextMaxId2 = followerResponse.getNextMaxId();
                Intrinsics.checkNotNull(nextMaxId2);
                // Chains the next follower request the same way, using fetchFollowers with this
                // page's next max id.
                return delayedPage2.concatWith(repository.fetchFollowers(nextMaxId2, str2));
        }
    }
}
