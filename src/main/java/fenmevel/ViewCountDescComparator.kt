/*
 * Orders feed items by view count, highest first, treating a null count as 0 so that such items
 * tie with zero-view items.
 */
package fenmevel

import app.feed.UserFeedItemEntity
import java.util.Comparator

internal class ViewCountDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first: UserFeedItemEntity = o1 as UserFeedItemEntity
        val second: UserFeedItemEntity = o2 as UserFeedItemEntity
        return compareValues(second.viewCount ?: 0, first.viewCount ?: 0)
    }
}
