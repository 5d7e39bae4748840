/*
 * Groups several RxJava Function mappers as enum constants, each overriding a with one fixed
 * conversion, and apply forwards to a so a constant can be passed wherever a Function is expected.
 * Inputs arrive as Object and are cast to the expected type, so a wrong type fails with
 * ClassCastException. MAP_STATES and GAINED_ONLY rebuild a Resource: they transform its data when
 * present, keep its status, and copy the throwable for ERROR. The other constants unwrap a
 * response or a Resource, or drop repeated users while keeping input order.
 */
package app.renravio;

import com.talmetec.inreports.data.remote.story.model.BrinoNexResponse;

import database.PritaVik;
import database.PritaVikEntity;
import follower.FollowerComparator;
import fenmevel.CommentCountDescComparator;
import app.resource.Resource;
import app.resource.Status;
import app.selfinfo2.SelfInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public enum BrinoNexMapper implements Function {

    /** First [SelfInfo] of the list, or an empty one when the list is empty */
    FIRST_OR_EMPTY {
        @Override
        public Object a(Object o) {
            List list = (List) o;
            // An empty list gets a newly built SelfInfo instead of reaching first, which throws on
            // an empty list.
            if (list.isEmpty()) {
                return new SelfInfo("", null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null);
            } else {
                // The list is non-empty here, so first cannot fail, but a non-SelfInfo element
                // throws ClassCastException.
                return (SelfInfo) CollectionsKt.first(list);
            }
        }
    },

    /** [BrinoNexResponse] → its story feed */
    STORY_FEED {
        @Override
        public Object a(Object o) {
            BrinoNexResponse model = (BrinoNexResponse) o;
            // The feed is returned as-is, null included.
            return model.getBrinoNex();
        }
    },

    /** Sorts the entries of a [Resource] and keeps the first 10 */
    MAP_STATES {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            List data = (List) listRes.data;
            List stories;
            // Null data stays null so LOADING and ERROR can pass through without data; SUCCESS
            // then fails at requireNonNull.
            if (data == null) {
                stories = null;
            } else {
                // sortedWith returns a new list and leaves the source unchanged; take then keeps
                // at most 10, so 25 entries give the first 10 in comparator order and 3 entries
                // give all 3.
                stories = CollectionsKt.take(CollectionsKt.sortedWith(data, new CommentCountDescComparator<>()), 10);
            }
            switch (listRes.status) {
                case LOADING:
                    return new Resource<>(Status.LOADING, stories, null, 4);
                case ERROR:
                    Throwable throwable = listRes.throwable;
                    // An ERROR resource must carry a throwable; a null one throws
                    // NullPointerException instead of building an ERROR without a cause.
                    Objects.requireNonNull(throwable);
                    return new Resource<>(Status.ERROR, stories, throwable, null);
                case SUCCESS:
                    // SUCCESS requires data, so a null list throws NullPointerException here.
                    return new Resource<>(Status.SUCCESS, Objects.requireNonNull(stories), null, 4);
                default:
                    // A status outside the three handled cases throws instead of returning a
                    // Resource; a null status already throws NullPointerException at the switch.
                    throw new NoWhenBranchMatchedException();
            }
        }
    },

    /** Keeps only the [PritaVik.GAINED] entries of a [Resource], sorted */
    GAINED_ONLY {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            List<PritaVikEntity> data = (List<PritaVikEntity>) listRes.data;
            List gained;
            if (data == null) {
                gained = null;
            } else {
                ArrayList<PritaVikEntity> filtered = new ArrayList<>();
                for (PritaVikEntity entity : data) {
                    // Entries whose pritaVik is not GAINED, null included, are dropped before
                    // sorting: five entries with two GAINED give a two-element list.
                    if (entity.pritaVik == PritaVik.GAINED) {
                        filtered.add(entity);
                    }
                }
                gained = CollectionsKt.sortedWith(filtered, new FollowerComparator<>());
            }
            switch (listRes.status) {
                case LOADING:
                    return new Resource<>(Status.LOADING, gained, null, 4);
                case ERROR:
                    Throwable throwable = listRes.throwable;
                    Objects.requireNonNull(throwable);
                    return new Resource<>(Status.ERROR, gained, throwable, null);
                case SUCCESS:
                    return new Resource<>(Status.SUCCESS, Objects.requireNonNull(gained), null, 4);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    },

    /** Removes users whose userId was already seen in the [List] */
    DISTINCT_USERS {
        @Override
        public Object a(Object o) {
            List<StoryRenravioUser> storyRenravioUsers = (List<StoryRenravioUser>) o;
            HashSet<String> userIds = new HashSet<>();
            ArrayList<StoryRenravioUser> distinct = new ArrayList<>();
            for (StoryRenravioUser user : storyRenravioUsers) {
                // HashSet.add returns false for an id already present, so only the first user with
                // each userId is kept, in input order: ids a, b, a, c give a, b, c. Users with a
                // null userId share one key, so only the first of them survives.
                if (userIds.add(user.userId)) {
                    distinct.add(user);
                }
            }
            return distinct;
        }
    },

    /** Unwrap the list from [Resource] */
    UNWRAP_DATA {
        @Override
        public Object a(Object o) {
            Resource listRes = (Resource) o;
            Object data = listRes.data;
            // Null data throws NullPointerException whatever the status, and non-list data fails
            // the cast.
            Objects.requireNonNull(data);
            return (List) data;
        }
    };

    /** The mapping of each constant. */
    public abstract Object a(Object o);

    @Override
    public Object apply(Object o) {
        return a(o);
    }
}
