/*
 * Supplies map and flatMap steps for RxJava chains in the friendship repository. Each call reads
 * the owner's mapper or local data source when apply runs, not when the object is built.
 */
package app.friendship5;

import app.resource.Resource;
import app.pritavik.PritaVikData;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;
import kotlin.jvm.internal.Intrinsics;
import mapper.Mapper;

import java.util.List;
import io.reactivex.functions.Function;
import java.util.Objects;

/**
 * Four mapping steps chosen by kind. Kind 0 turns a FollowingResponse Resource into mapped
 * followings, and 1 stores them via replaceFollowings. Kind 2 maps
 * PritaVikData.remoteFollowers, and 3 or higher stores them via replaceFollowers.
 * FollowSyncCallback uses kinds 2 and 3 in that order.
 */
public final class ResponseMapper implements Function {
    /**
     * Kinds 0 to 2 each select one branch, and any larger value falls to the default, which stores
     * followers.
     */
    public final int kind;

    public ResponseMapper(FriendshipListRepository friendshipListRepository, int kind) {
        this.kind = kind;
        this.owner = friendshipListRepository;
    }

    public final FriendshipListRepository owner;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                FriendshipListRepository repository = this.owner;
                Resource it = (Resource) value;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                FollowingMapper followingMapper = repository.followingMapper;
                FollowingResponse data = (FollowingResponse) it.data;
                List list;
                // Missing data yields a null list, which checkNotNull then rejects with an
                // exception, so kind 0 needs a Resource whose data is a FollowingResponse with a
                // user list.
                if (data == null) {
                    list = null;
                } else {
                    list = data.getFriendshipUserList();
                }
                Intrinsics.checkNotNull(list);
                Objects.requireNonNull(followingMapper);
                return followingMapper.mapAll(list);
            case 1:
                FriendshipListRepository repository2 = this.owner;
                List it2 = (List) value;
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Whatever replaceFollowings returns is passed on unchanged, so the enclosing
                // operator decides how it is consumed.
                return repository2.myFriendshipLocalDataSource.replaceFollowings(it2);
            case 2:
                FriendshipListRepository repository3 = this.owner;
                PritaVikData it3 = (PritaVikData) value;
                Intrinsics.checkNotNullParameter(repository3, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                FollowerMapper followerMapper = repository3.followerMapper;
                // Only remoteFollowers is read from the data; the mapper turns each entry into a
                // follower model.
                List from = it3.remoteFollowers;
                Objects.requireNonNull(followerMapper);
                return followerMapper.mapAll(from);
            default:
                FriendshipListRepository repository4 = this.owner;
                List it4 = (List) value;
                Intrinsics.checkNotNullParameter(repository4, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                // In FollowSyncCallback this result feeds flatMapCompletable, so there the write
                // must finish before the local follower flow is read.
                return repository4.myFriendshipLocalDataSource.replaceFollowers(it4);
        }
    }
}
