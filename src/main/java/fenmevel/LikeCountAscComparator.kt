/*
 * Orders feed items by like count, lowest first; compareValues ranks null below any number, so
 * items without a count come first.
 */
package fenmevel

import app.feed.UserFeedItemEntity
import java.util.Comparator

internal class LikeCountAscComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first: UserFeedItemEntity = o1 as UserFeedItemEntity
        val second: UserFeedItemEntity = o2 as UserFeedItemEntity
        return compareValues(first.likeCount, second.likeCount)
    }
}
