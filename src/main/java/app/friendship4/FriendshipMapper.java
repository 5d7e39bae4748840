/*
 * Supplies the Rx mapping steps of the follow-list sync, switched by index. Indexes 0 and 2 turn a
 * following or follower response into mapped users through the repository's mappers. Indexes 1 and
 * 3, and any higher value, turn that mapped list into the local replace call that
 * flatMapCompletable runs. In FollowDataSubscriber, 0 is paired with 1 and 2 with 3.
 */
package app.friendship4;

import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;

import java.util.List;
import java.util.Objects;

import app.friendship5.FollowerMapper;
import app.friendship5.FollowingMapper;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import mapper.Mapper;

public final class FriendshipMapper implements Function {
    public final int index;
    public final FriendshipRepository owner;

    @Override
    public final Object apply(final Object obj) {
        switch (this.index) {
            case 0:
                final FriendshipRepository this$0 = this.owner;
                final FollowingResponse it2 = (FollowingResponse)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                final FollowingMapper followingMapper = this$0.followingMapper;
                final List followingUsers = it2.getFriendshipUserList();
                // Fails with a NullPointerException when the repository holds no following mapper,
                // before mapAll is reached.
                Objects.requireNonNull(followingMapper);
                return Mapper.DefaultImpls.mapAll(followingMapper, followingUsers);
            case 1:
                final FriendshipRepository this$2 = this.owner;
                final List list3 = (List)obj;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                Intrinsics.checkNotNullParameter(list3, "it");
                // The returned value is what flatMapCompletable waits on, so FetchTimeStoreAction
                // runs only after it completes.
                return this$2.localDataSource.replaceFollowings(list3);
            case 2:
                final FriendshipRepository this$3 = this.owner;
                final FollowerResponse it3 = (FollowerResponse)obj;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                final FollowerMapper followerMapper = this$3.followerMapper;
                final List followerUsers = it3.getFriendshipUserList();
                Objects.requireNonNull(followerMapper);
                return Mapper.DefaultImpls.mapAll(followerMapper, followerUsers);
            // Index 3 and any other unlisted value replace the followers.
            default:
                final FriendshipRepository this$5 = this.owner;
                final List list4 = (List)obj;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                Intrinsics.checkNotNullParameter(list4, "it");
                return this$5.localDataSource.replaceFollowers(list4);
        }
    }

    public FriendshipMapper(FriendshipRepository owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
