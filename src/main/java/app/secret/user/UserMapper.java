/*
 * Holds eight reactive mapping functions, one of which is chosen by an integer type, for use as
 * map steps on user-related streams. They drop duplicate users by userId, keep search-history
 * entries flagged to show, unwrap fields of network responses, turn an error into an empty
 * UserInfo, sort the data of a Resource with ordinal 0, and reduce a Resource to its status. Each
 * branch casts the input to the type it expects and rejects null.
 */
package app.secret.user;

import com.talmetec.inreports.data.remote.friendship.model.FollowResponse;
import com.talmetec.inreports.data.remote.search.model.RecentSearchModel;
import com.talmetec.inreports.data.remote.search.model.SearchUserModel;
import com.talmetec.inreports.data.remote.selfinfo.model.SelfUserResponse;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import app.resource.Resource;
import app.resource.Status;
import app.sort.ItemComparator;
import kotlin.collections.CollectionsKt;
import mappers.SearchedUser;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.functions.Function;

public final class UserMapper implements Function {

    public static final UserMapper DISTINCT_BY_PK = new UserMapper(0);

    public static final UserMapper ENABLED_ONLY = new UserMapper(1);

    public static final UserMapper SELF_USER = new UserMapper(2);

    public static final UserMapper EMPTY_USER_INFO = new UserMapper(3);

    public static final UserMapper RESOURCE_USER_LIST = new UserMapper(4);

    public static final UserMapper SEARCH_USER = new UserMapper(5);

    public static final UserMapper FOLLOW_STATUS = new UserMapper(6);

    public static final UserMapper RESOURCE_STATE = new UserMapper(7);

    /**
     * Selects the branch; any value other than 0 to 6 takes the Resource-to-status branch.
     */
    public final int type;

    public UserMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "it");
                // HashSet.add returns false for a userId already seen, so only the first user with
                // each userId is kept, in the original order; for example, userIds [a, b, a] yield
                // the first a and b, and all null userIds count as one key.
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    if (hashSet.add(((User) item).userId)) {
                        arrayList.add(item);
                    }
                }
                return arrayList;
            case 1:
                Iterable<SearchedUser> iterable = (List) input;
                Intrinsics.checkNotNullParameter(iterable, "it");
                ArrayList enabledList = new ArrayList();
                for (SearchedUser searchedUser : iterable) {
                    // Only entries with showInHistory set pass, and their order is kept.
                    if (searchedUser.showInHistory) {
                        enabledList.add(searchedUser);
                    }
                }
                return enabledList;
            case 2:
                SelfUserResponse selfUserResponse = (SelfUserResponse) input;
                Intrinsics.checkNotNullParameter(selfUserResponse, "it");
                return selfUserResponse.getUser();
            case 3:
                // Any throwable becomes an empty UserInfo, so a stream using this as its error
                // mapping emits a value instead of failing.
                Intrinsics.checkNotNullParameter((Throwable) input, "it");
                return UserInfo.Companion.empty();
            case 4:
                Resource resource = (Resource) input;
                Intrinsics.checkNotNullParameter(resource, "it");
                // Only ordinal 0 changes: its data must be non-null and is sorted with
                // ItemComparator, then wrapped as SUCCESS; ordinals 1 and 2 pass through
                // unchanged, and any other ordinal throws.
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    Object data = resource.data;
                    Intrinsics.checkNotNull(data);
                    resource = new Resource(Status.SUCCESS, CollectionsKt.sortedWith((Iterable) data, new ItemComparator()), null, 4);
                } else {
                    if (ordinal != 1 && ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return resource;
            case 5:
                RecentSearchModel recentSearchModel = (RecentSearchModel) input;
                Intrinsics.checkNotNullParameter(recentSearchModel, "it");
                SearchUserModel user = recentSearchModel.getUser();
                // A recent search without a user throws here rather than emitting null.
                Intrinsics.checkNotNull(user);
                return user;
            case 6:
                FollowResponse followResponse = (FollowResponse) input;
                Intrinsics.checkNotNullParameter(followResponse, "it");
                return followResponse.getFriendshipStatus();
            default:
                Resource statusResource = (Resource) input;
                Intrinsics.checkNotNullParameter(statusResource, "it");
                // Drops the data and throwable and emits only the status.
                return statusResource.status;
        }
    }
}
