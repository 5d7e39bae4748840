package app.follower2

import database.PritaVikEntity
import ke.k0_2

class FollowerSortComparator<T> : Comparator<PritaVikEntity> {

    /**
     * o2 is passed before o1, which reverses the order of createdDateUnix.
     */
    override fun compare(
        o1: PritaVikEntity,
        o2: PritaVikEntity
    ): Int {
        // Newer ones first!

        return k0_2.a(o2.createdDateUnix, o1.createdDateUnix)
    }
}
