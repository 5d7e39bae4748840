/*
 * Orders entities by createdDateUnix, newest first.
 */
package app.di

import database.PritaVikEntity
import kotlin.comparisons.compareValues

internal class FollowerComparator<T> : java.util.Comparator<PritaVikEntity?> {
    override fun compare(p0: PritaVikEntity?, p1: PritaVikEntity?): Int {
        // Arguments are swapped, so the order is descending; a null entity throws.
        return compareValues(p1!!.createdDateUnix, p0!!.createdDateUnix)
    }
}
