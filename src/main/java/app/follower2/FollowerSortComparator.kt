/*
 * Sorts PritaVikEntity rows by createdDateUnix, descending, by passing o2 before o1 to
 * compareValues; equal times compare as zero.
 */
package app.follower2

import database.PritaVikEntity
import kotlin.comparisons.compareValues as k0_2a

class FollowerSortComparator<T> : Comparator<PritaVikEntity> {

    override fun compare(
        o1: PritaVikEntity,
        o2: PritaVikEntity
    ): Int {
        // Newer ones first!

        return k0_2a(o2.createdDateUnix, o1.createdDateUnix)
    }
}
