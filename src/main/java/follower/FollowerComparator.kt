/*
 * Sorts PritaVikEntity items by createdDateUnix, largest first, because the right argument is
 * passed to compareValues before the left.
 */
package follower

import database.PritaVikEntity
import java.util.Comparator

class FollowerComparator<T : Any> : Comparator<T> {

    override fun compare(
        lhs: T,
        rhs: T
    ): Int {
        // Both arguments must be PritaVikEntity; anything else throws ClassCastException.
        val leftPritaVikEntity = lhs as PritaVikEntity
        val rightPritaVikEntity = rhs as PritaVikEntity

        return compareValues(
            rightPritaVikEntity.createdDateUnix,
            leftPritaVikEntity.createdDateUnix
        )
    }
}
