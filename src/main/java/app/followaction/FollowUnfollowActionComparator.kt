/*
 * Sorts follow/unfollow actions newest first by comparing their timestamps in reverse.
 */
package app.followaction

import java.util.Comparator

class FollowUnfollowActionComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // The arguments are swapped, so times 100 and 200 sort 200 first.
        return (o2 as FollowUnfollowAction).actionTimeInUnix.compareTo((o1 as FollowUnfollowAction).actionTimeInUnix)
    }
}
