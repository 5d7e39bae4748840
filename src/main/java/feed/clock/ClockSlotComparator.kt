/*
 * Orders items by total likes, highest first. Each item must be a SharingTimePostModel, and an
 * item with no posts counts as -1, so it ranks below one with zero likes.
 */
package feed.clock

import feed.item.SharingTimePostModel

class ClockSlotComparator<T> : Comparator<T> {

    override fun compare(p1: T, p2: T): Int {
        val firstLikeCount =
            (p2 as SharingTimePostModel).run {
                if (postCount > 0) {
                    totalLikes.toInt()
                } else {
                    -1
                }
            }

        val secondLikeCount =
            (p1 as SharingTimePostModel).run {
                if (postCount > 0) {
                    totalLikes.toInt()
                } else {
                    -1
                }
            }
        // Passing p2's count before p1's reverses the natural order, so larger counts come first.
        return compareValues(firstLikeCount, secondLikeCount)
    }
}
