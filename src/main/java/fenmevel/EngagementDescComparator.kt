/*
 * Orders feed items by likes plus comments, highest first, counting null as 0; for example, an
 * item with 3 likes and 2 comments (total 5) comes before one totaling 4.
 */
package fenmevel

import app.feed.UserFeedItemEntity
import java.util.Comparator

internal class EngagementDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first: UserFeedItemEntity = o1 as UserFeedItemEntity
        val second: UserFeedItemEntity = o2 as UserFeedItemEntity
        return compareValues(
                (second.likeCount ?: 0) + (second.commentCount ?: 0),
                (first.likeCount ?: 0) + (first.commentCount ?: 0))
    }
}
