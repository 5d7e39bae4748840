package feed.order

import app.feed.UserFeedItemEntity

/**
 * Orders own posts by likes plus comments, the most first (missing counts count as 0).
 */
class NmSumDescComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        compareValues(total(b as UserFeedItemEntity), total(a as UserFeedItemEntity))

    private fun total(item: UserFeedItemEntity): Int = (item.likeCount ?: 0) + (item.commentCount ?: 0)
}
