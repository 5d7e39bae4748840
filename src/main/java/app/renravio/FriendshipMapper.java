/*
 * Groups a second set of RxJava Function mappers as enum constants, each overriding a with one
 * conversion that apply forwards to. FOLLOWER and STORY_LIST unwrap a Resource and require
 * non-null data, while USER reads the user from a response. MAP_ITEMS returns ERROR and LOADING
 * resources unchanged and sorts only on SUCCESS. LOST_ONLY and MAP_LIST instead rebuild the
 * Resource for every status, transforming data when present and keeping the throwable for ERROR.
 * NOT_DELETED filters a plain user list into a new list.
 */
package app.renravio;

import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfoResponse;

import database.PritaVik;
import database.PritaVikEntity;
import follower.FollowerComparator;
import fenmevel.LikeCountDescComparator;
import app.resource.Resource;
import app.resource.Status;
import app.stories.StoryComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public enum FriendshipMapper implements Function {

    /** Unwrap [FollowerResponse] from [Resource] */
    FOLLOWER {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            Object data = listRes.data;
            // Null data throws NullPointerException whatever the status, so callers must pass a
            // resource that carries data; any other payload type fails the cast.
            Objects.requireNonNull(data);
            return (FollowerResponse) data;
        }
    },

    /** [UserInfoResponse] → its user */
    USER {
        @Override
        public Object a(Object o) {
            UserInfoResponse model = (UserInfoResponse) o;
            // The user is returned as-is, so a null user passes straight through.
            return model.getUser();
        }
    },

    /** Unwrap [StoryData] from [Resource] → its story list */
    STORY_LIST {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            Object data = listRes.data;
            Objects.requireNonNull(data);
            // Fails on null data or on data that is not StoryData, and returns the story list
            // unchanged.
            return ((StoryData) data).getStoryList();
        }
    },

    /** Sorts the stories of a successful [Resource] */
    MAP_ITEMS {
        @Override
        public Object a(Object o) {
            Resource stories = (Resource) o;
            switch (stories.status) {
                case ERROR:
                case LOADING:
                    // ERROR and LOADING return the very same Resource object, so its data stays
                    // unsorted and its throwable untouched.
                    return stories;
                case SUCCESS:
                    Object data = stories.data;
                    Objects.requireNonNull(data);
                    // sortedWith builds a new list, so the data inside the incoming resource keeps
                    // its original order.
                    List sorted = CollectionsKt.sortedWith((Iterable) data, new StoryComparator<>());
                    // The rebuilt SUCCESS resource carries no throwable.
                    return new Resource<>(Status.SUCCESS, sorted, null, 4);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    },

    /** Keeps only the [PritaVik.LOST] entries of a [Resource], sorted */
    LOST_ONLY {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            List<PritaVikEntity> data = (List<PritaVikEntity>) listRes.data;
            List lost;
            // This mirrors GAINED_ONLY in BrinoNexMapper, but it keeps LOST entries and uses
            // follower.FollowerComparator instead of the gained one.
            if (data == null) {
                // Null data is kept so LOADING and ERROR can still be rebuilt; SUCCESS with null
                // data throws below.
                lost = null;
            } else {
                ArrayList<PritaVikEntity> filtered = new ArrayList<>();
                for (PritaVikEntity entity : data) {
                    // Entries whose pritaVik is anything but LOST, null included, are dropped:
                    // LOST, GAINED, LOST gives two entries, which are then sorted.
                    if (entity.pritaVik == PritaVik.LOST) {
                        filtered.add(entity);
                    }
                }
                lost = CollectionsKt.sortedWith(filtered, new FollowerComparator<>());
            }
            switch (listRes.status) {
                case LOADING:
                    return new Resource<>(Status.LOADING, lost, null, 4);
                case ERROR:
                    Throwable throwable = listRes.throwable;
                    // An ERROR resource without a throwable throws NullPointerException instead of
                    // being rebuilt.
                    Objects.requireNonNull(throwable);
                    return new Resource<>(Status.ERROR, lost, throwable, null);
                case SUCCESS:
                    // SUCCESS requires the filtered list, so null data throws here.
                    return new Resource<>(Status.SUCCESS, Objects.requireNonNull(lost), null, 4);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    },

    /** Sorts the entries of a [Resource] and keeps the first 10 */
    MAP_LIST {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            List data = (List) listRes.data;
            List lostList;
            if (data == null) {
                lostList = null;
            } else {
                // This uses NDescComparator, while MAP_STATES in BrinoNexMapper uses
                // MDescComparator with the same limit of 10.
                lostList = CollectionsKt.take(CollectionsKt.sortedWith(data, new LikeCountDescComparator<>()), 10);
            }
            switch (listRes.status) {
                case LOADING:
                    return new Resource<>(Status.LOADING, lostList, null, 4);
                case ERROR:
                    Throwable throwable = listRes.throwable;
                    Objects.requireNonNull(throwable);
                    return new Resource<>(Status.ERROR, lostList, throwable, null);
                case SUCCESS:
                    // A SUCCESS resource with null data throws NullPointerException instead of
                    // emitting an empty success.
                    return new Resource<>(Status.SUCCESS, Objects.requireNonNull(lostList), null, 4);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    },

    /** Keeps the users of the [List] that are not deleted */
    NOT_DELETED {
        @Override
        public Object a(Object o) {
            List<StoryRenravioUser> storyRenravioUsers = (List<StoryRenravioUser>) o;
            ArrayList<StoryRenravioUser> notDeleted = new ArrayList<>();
            for (StoryRenravioUser user : storyRenravioUsers) {
                // Users flagged as deleted are skipped; the others keep their order in a new list,
                // and the input list is not modified.
                if (!user.isDeleted) {
                    notDeleted.add(user);
                }
            }
            return notDeleted;
        }
    };

    /** The mapping of each constant. */
    public abstract Object a(Object o);

    @Override
    public Object apply(Object o) {
        // Each constant's mapping runs through this single entry point.
        return a(o);
    }
}
