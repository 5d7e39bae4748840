/*
 * Orders SearchedUser items by searchedTime, largest first, by passing the right value before the
 * left into compareValues.
 */
package mappers

import java.util.Comparator

class SearchedTimeComparator<T : Any> : Comparator<T> {

    override fun compare(
        lhs: T,
        rhs: T
    ): Int {
        val leftSearchedUser = lhs as SearchedUser
        val rightSearchedUser = rhs as SearchedUser

        return compareValues(
            rightSearchedUser.searchedTime,
            leftSearchedUser.searchedTime
        )
    }
}
