/*
 * Holds six reactive mapping functions, one of which is chosen by an integer type, and each turns
 * one upstream value into what the next stage needs. Types 0 and 3 filter lists (users not marked
 * deleted, entries marked BLOCKED_ME), type 2 sorts and truncates the list inside a Resource, and
 * types 1, 4 and 5 extract or convert a single value. The Resource branches build a new wrapper
 * that keeps the status and throwable while its data is replaced. Every branch rejects a null
 * input with a Kotlin null-check exception.
 */
package app.secret.user;

import com.talmetec.inreports.data.remote.search.model.SearchUserModel;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStoryResponse;

import app.common.ImageBindingAdapters;
import app.follower2.FollowerSortComparator;
import app.resource.Resource;
import app.resource.Status;
import database.PritaVik;
import database.PritaVikEntity;
import fenmevel.LikeCountAscComparator;
import kotlin.collections.CollectionsKt;
import mappers.SearchedUser;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class StateMapper implements Function {

    public static final StateMapper NOT_DELETED_FILTER = new StateMapper(0);

    public static final StateMapper ARCHIVED_STORY_ITEMS = new StateMapper(1);

    public static final StateMapper RESOURCE_LIST_MAP = new StateMapper(2);

    public static final StateMapper BLOCKED_ME_MAP = new StateMapper(3);

    public static final StateMapper RESOURCE_FOLLOWING = new StateMapper(4);

    public static final StateMapper SEARCH_TO_USER = new StateMapper(5);

    /**
     * Chooses the branch in apply; any value other than 0 to 4 takes the search-user conversion.
     */
    public final int type;

    public StateMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object input) {
        Status loadingStatus = Status.LOADING;
        Status errorStatus = Status.ERROR;
        Status successStatus = Status.SUCCESS;
        switch (this.type) {
            case 0:
                // Keeps users whose isDeleted is false and preserves their order; for example, [a
                // (deleted), b, c] yields [b, c].
                List list = (List) input;
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((User) next).isDeleted) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
            case 1:
                ArchivedStoryResponse archivedStoryResponse = (ArchivedStoryResponse) input;
                Intrinsics.checkNotNullParameter(archivedStoryResponse, "it");
                return archivedStoryResponse.getItems();
            case 2:
                Resource listResource = (Resource) input;
                Intrinsics.checkNotNullParameter(listResource, "it");
                List data = (List) listResource.data;
                // Data is sorted with LikeCountAscComparator and cut to its first ten items, so a
                // list of 25 yields 10, a list of 4 yields all 4, and null data stays null.
                List topList = data == null ? null : CollectionsKt.take(CollectionsKt.sortedWith(data, new LikeCountAscComparator()), 10);
                int listOrdinal = listResource.status.ordinal();
                // Ordinal 0 is rebuilt as SUCCESS and needs non-null data, ordinal 1 as ERROR and
                // needs a throwable, and ordinal 2 as LOADING; any other ordinal throws.
                if (listOrdinal != 0) {
                    if (listOrdinal == 1) {
                        Throwable throwable = listResource.throwable;
                        Intrinsics.checkNotNull(throwable);
                        listResource = new Resource(errorStatus, topList, throwable, null);
                    } else if (listOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        listResource = new Resource(loadingStatus, topList, null, 4);
                    }
                } else {
                    // A Resource with ordinal 0 and null data fails here with a
                    // NullPointerException.
                    Intrinsics.checkNotNull(topList);
                    listResource = new Resource(successStatus, topList, null, 4);
                }
                return listResource;
            case 3:
                Resource blockedResource = (Resource) input;
                Intrinsics.checkNotNullParameter(blockedResource, "it");
                Iterable iterable = (List) blockedResource.data;
                List blockedList;
                if (iterable == null) {
                    blockedList = null;
                } else {
                    // keep only the entries that blocked the current user
                    ArrayList blockedMe = new ArrayList();
                    for (Object item : iterable) {
                        if (((PritaVikEntity) item).pritaVik == PritaVik.BLOCKED_ME) {
                            blockedMe.add(item);
                        }
                    }
                    // The filtered entries are sorted with FollowerSortComparator, and an empty
                    // result is still a list rather than null.
                    blockedList = CollectionsKt.sortedWith(blockedMe, new FollowerSortComparator());
                }
                // Uses the same status mapping as case 2: ordinal 0 becomes SUCCESS, 1 becomes
                // ERROR and 2 becomes LOADING.
                int blockedOrdinal = blockedResource.status.ordinal();
                if (blockedOrdinal == 0) {
                    Intrinsics.checkNotNull(blockedList);
                    blockedResource = new Resource(successStatus, blockedList, null, 4);
                } else if (blockedOrdinal == 1) {
                    Throwable blockedThrowable = blockedResource.throwable;
                    Intrinsics.checkNotNull(blockedThrowable);
                    blockedResource = new Resource(errorStatus, blockedList, blockedThrowable, null);
                } else if (blockedOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    blockedResource = new Resource(loadingStatus, blockedList, null, 4);
                }
                return blockedResource;
            case 4:
                // Unwraps the data whatever the status is, so a loading or error Resource without
                // data throws here.
                Resource followingResource = (Resource) input;
                Intrinsics.checkNotNullParameter(followingResource, "it");
                Object followingData = followingResource.data;
                Intrinsics.checkNotNull(followingData);
                return (FollowingResponse) followingData;
            default:
                SearchUserModel searchUserModel = (SearchUserModel) input;
                Intrinsics.checkNotNullParameter(searchUserModel, "it");
                String userName;
                String fullName;
                String profilePicUrl;
                // A null user name, full name or picture URL becomes an empty string; the first
                // argument is 0, the time comes from ImageBindingAdapters.now(), and the last
                // three values are fixed at 0, 0 and false.
                SearchedUser searchedUser = new SearchedUser(0, searchUserModel.getPk(),
                        (userName = searchUserModel.getUserName()) == null ? "" : userName,
                        (fullName = searchUserModel.getFullName()) == null ? "" : fullName,
                        (profilePicUrl = searchUserModel.getProfilePicUrl()) == null ? "" : profilePicUrl,
                        ImageBindingAdapters.now(), 0, 0, false);
                return searchedUser;
        }
    }
}
