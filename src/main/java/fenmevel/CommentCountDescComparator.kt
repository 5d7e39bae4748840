/*
 * Orders feed items by comment count, highest first; compareValues ranks null lowest, so items
 * without a count go last. Arguments that are not UserFeedItemEntity throw ClassCastException.
 */
package fenmevel

import app.feed.UserFeedItemEntity
import java.util.Comparator

internal class CommentCountDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first: UserFeedItemEntity = o1 as UserFeedItemEntity
        val second: UserFeedItemEntity = o2 as UserFeedItemEntity
        return compareValues(second.commentCount, first.commentCount)
    }
}
