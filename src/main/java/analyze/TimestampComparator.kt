/*
 * Orders feed items newest first by takenAt. A missing takenAt counts as 0, so that item sorts
 * after any item with a positive timestamp.
 */
package analyze

import app.feed.UserFeedItemEntity

class TimestampComparator<T> : Comparator<UserFeedItemEntity> {
    override fun compare(o1: UserFeedItemEntity, o2: UserFeedItemEntity): Int =
        (o2.takenAt ?: 0L).compareTo(o1.takenAt ?: 0L)
}
