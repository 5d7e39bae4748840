/*
 * Groups eight RxJava mapping functions in one class, with the final kind field choosing which one
 * apply runs. Each static constant is one preset kind, and apply casts its input to the type that
 * kind expects. The kinds remove repeat users, wrap or unwrap response models, keep the top video
 * feed items inside a Resource, turn errors into false, and split a list into an Observable. Apart
 * from kind, no state is kept between calls.
 */
package mappers;

import com.talmetec.inreports.data.remote.feed.model.MediaType;
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider;
import com.talmetec.inreports.data.remote.friendship.model.UnfollowResponse;
import com.talmetec.inreports.data.remote.search.model.RecentSearchResponse;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfoResponse;

import app.feed.UserFeedItemEntity;
import app.resource.Resource;
import app.resource.Status;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import feed.order.UDescComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ModelMapper implements Function {
    /**
     * Constants ZERO to SEVEN hold kinds 0 to 7; SEVEN, like any kind outside 0 to 6, runs the
     * default branch.
     */
    public static final ModelMapper ZERO = new ModelMapper(0);
    public static final ModelMapper ONE = new ModelMapper(1);
    public static final ModelMapper TWO = new ModelMapper(2);
    public static final ModelMapper THREE = new ModelMapper(3);
    public static final ModelMapper FOUR = new ModelMapper(4);
    public static final ModelMapper FIVE = new ModelMapper(5);
    public static final ModelMapper SIX = new ModelMapper(6);
    public static final ModelMapper SEVEN = new ModelMapper(7);
    // Selects which mapping a() performs
    public final int kind;

    /**
     * Any int is accepted here; a value with no matching case behaves like 7 instead of failing.
     */
    public ModelMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        List topItems;
        List items;
        switch (this.kind) {
            case 0:
                Iterable it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Collection destination = new ArrayList();
                // HashSet.add returns false for a userId it already holds, so only the first user
                // per id is kept and input order is preserved; ids 5, 7, 5 give the first two
                // elements.
                HashSet seen = new HashSet();
                for (Object element : it) {
                    if (seen.add(((SearchedUser) element).userId)) {
                        destination.add(element);
                    }
                }
                return (List) destination;
            case 1:
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return new RecentSearchResponse(it2);
            case 2:
                UserInfoResponse it3 = (UserInfoResponse) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.getUser();
            case 3:
                Resource it4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                List<UserFeedItemEntity> list = (List) it4.data;
                // Null data carries through as null items, which LOADING and ERROR accept but
                // SUCCESS rejects at checkNotNull.
                if (list == null) {
                    items = null;
                } else {
                    Iterable<UserFeedItemEntity> iterable = list;
                    Collection destination2 = new ArrayList();
                    for (Object element2 : iterable) {
                        // Only items whose mediaType resolves to VIDEO pass; every other media
                        // type is dropped before sorting.
                        if (MediaType.VIDEO == MediaTypeProvider.INSTANCE.getMediaType(((UserFeedItemEntity) element2).mediaType)) {
                            destination2.add(element2);
                        }
                    }
                    // Sorted by UDescComparator, then cut to the first ten: 15 videos give 10, and
                    // 4 videos give all 4.
                    topItems = CollectionsKt.take(CollectionsKt.sortedWith((List) destination2, new UDescComparator()), 10);
                    items = topItems;
                }
                // Ordinals 0, 1 and 2 are rebuilt as SUCCESS, ERROR and LOADING, so this depends
                // on the declaration order of Status; any further constant throws
                // NoWhenBranchMatchedException.
                int ordinal = it4.status.ordinal();
                if (ordinal == 0) {
                    Intrinsics.checkNotNull(items);
                    return new Resource(Status.SUCCESS, items, null, 4);
                } else if (ordinal == 1) {
                    // An ERROR resource must carry its throwable; a null one makes checkNotNull
                    // throw instead of emitting an error.
                    Throwable th = it4.throwable;
                    Intrinsics.checkNotNull(th);
                    return new Resource(Status.ERROR, items, th, null);
                } else if (ordinal == 2) {
                    return new Resource(Status.LOADING, items, null, 4);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 4:
                UserFeedItemEntity it5 = (UserFeedItemEntity) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.feedItemId;
            case 5:
                // The throwable is only null-checked and then discarded, so every error maps to
                // the same false value.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Boolean.FALSE;
            case 6:
                UnfollowResponse it6 = (UnfollowResponse) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return it6.getFriendshipStatus();
            default:
                List it7 = (List) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                // The result is an Observable rather than a plain value, so this kind fits where a
                // function returning a source is expected, as in flatMap, emitting each element in
                // list order.
                return Observable.fromIterable(it7);
        }
    }
}
