/*
 * Produces a Completable that inserts one batch of followings or followers starting at an offset
 * and then waits 100 ms. The mode picks the list kind: 0 for followings and any other value for
 * followers.
 */
package app.follow;

import io.reactivex.Completable;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class PagedFollowCall implements Callable {
    public final int mode;

    public final int offset;
    public final List users;
    public final FollowRepository owner;

    @Override
    public final Object call() {
        Completable completable2 = null;

        // Once the offset reaches the end of the list only the delay is left.
        switch (mode) {
            case 0: {
                int i = offset;
                List followings = users;
                FollowRepository followRepository = owner;

                // Only an exact match with the size ends the sequence; for example, offset 3 on a
                // three-user list yields an empty Completable.
                if (i == followings.size()) {
                    completable2 = Completable.complete();
                } else {
                    completable2 = followRepository.insertFollowingsBatch(i, followings);
                }
                // The 100 ms delay applies on both paths, so even the final empty step completes
                // only after the pause.
                return completable2.delay(100L, TimeUnit.MILLISECONDS);
            }
            default: {
                int i = offset;
                List followers = users;
                FollowRepository followRepository = owner;

                if (i == followers.size()) {
                    completable2 = Completable.complete();
                } else {
                    completable2 = followRepository.insertFollowersBatch(i, followers);
                }
                return completable2.delay(100L, TimeUnit.MILLISECONDS);
            }
        }
    }

    public PagedFollowCall(int offset, List users, FollowRepository owner, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.users = users;
        this.owner = owner;
    }
}
