/*
 * Records the current wall-clock time in the repository's fetched-time store once a follow-list
 * sync completes. Index 0 writes the following key and any other index writes the followers key,
 * matching the doOnComplete steps in FollowDataSubscriber.
 */
package app.friendship4;

import kotlin.jvm.internal.Intrinsics;
import fetchedtime.FetchedTime;
import fetchedtime.FetchedTimeHolder;
import io.reactivex.functions.Action;

public final class FetchTimeStoreAction implements Action {
    public final int index;
    public final FriendshipRepository owner;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                final FriendshipRepository this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final FetchedTimeHolder fetchedTimePreferences = this$0.fetchedTimePreferences;
                // Overwrites any earlier entry under the key, so the key holds the time of the
                // most recent completed sync.
                fetchedTimePreferences.fetchedTimeResource.put("FETCHED_TIME_KEY_FOLLOWING", new FetchedTime(System.currentTimeMillis()));
                return;
            default:
                final FriendshipRepository this$2 = this.owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final FetchedTimeHolder fetchedTimePreferences2 = this$2.fetchedTimePreferences;
                fetchedTimePreferences2.fetchedTimeResource.put("FETCHED_TIME_KEY_FOLLOWERS", new FetchedTime(System.currentTimeMillis()));
                return;
        }
    }

    public FetchTimeStoreAction(FriendshipRepository owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
