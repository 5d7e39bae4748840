package feed.order

import app.feed.UserFeedItemEntity

/**
 * Orders own videos by view count, the most viewed first (a missing count counts as 0).
 */
class UDescComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        compareValues((b as UserFeedItemEntity).viewCount ?: 0, (a as UserFeedItemEntity).viewCount ?: 0)
}
