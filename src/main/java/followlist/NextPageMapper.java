package followlist;

import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;

import dh.n_2;

import jh.h_2;

import sh.u_2;

import app.util.AppUtils;

import java.util.concurrent.TimeUnit;

// Emits the current page after a short delay and chains the request for the next page until the last one.
public final class NextPageMapper implements h_2 {
    public final int kind;
    public final String deviceId;
    public final FollowListRepository owner;

    public NextPageMapper(FollowListRepository owner, String deviceId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final Object a(Object obj) {
        FollowListRepository repository;
        // Here kind 0 means following and any other kind means followers, the reverse of
        // FriendshipFetchSource.
        switch (this.kind) {
            case 0:
                repository = this.owner;
                String str = this.deviceId;
                FollowingResponse followingResponse = (FollowingResponse) obj;
                w.e_2.e(repository, "this$0");
                w.e_2.e(str, "$deviceId");
                w.e_2.e(followingResponse, "it");
                // For the last page, emit it after 400 ms and stop, with no further request.
                if (followingResponse.isLastPage()) {
                    return AppUtils.mergeWithTimer(new u_2<>(followingResponse), 400, TimeUnit.MILLISECONDS);
                }
                // Every page, last or not, is delayed 400 ms. So a list of 5 pages spends at least
                // 2 seconds in these delays alone.
                n_2 delayedPage = AppUtils.mergeWithTimer(new u_2<>(followingResponse), 400, TimeUnit.MILLISECONDS);
                String nextMaxId = followingResponse.getNextMaxId();
                // A page that is not the last must carry a nextMaxId, which becomes the cursor for
                // the next fetch.
                w.e_2.c(nextMaxId);
                return delayedPage.l(repository.fetchFollowing(nextMaxId, str));
            default:
                repository = this.owner;
                String str2 = this.deviceId;
                FollowerResponse followerResponse = (FollowerResponse) obj;
                w.e_2.e(repository, "this$0");
                w.e_2.e(str2, "$deviceId");
                w.e_2.e(followerResponse, "it");
                if (followerResponse.isLastPage()) {
                    // This is the same stop rule as the following branch, so both lists end on the
                    // first page that reports isLastPage.
                    return AppUtils.mergeWithTimer(new u_2<>(followerResponse), 400, TimeUnit.MILLISECONDS);
                }
                n_2 delayedPage2 = AppUtils.mergeWithTimer(new u_2<>(followerResponse), 400, TimeUnit.MILLISECONDS);
                String nextMaxId2 = followerResponse.getNextMaxId();
                w.e_2.c(nextMaxId2);
                return delayedPage2.l(repository.fetchFollowers(nextMaxId2, str2));
        }
    }
}
