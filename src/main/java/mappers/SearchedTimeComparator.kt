package mappers

import comparison.ComparisonHelper
import java.util.Comparator

class SearchedTimeComparator<T : Any> : Comparator<T> {

    override fun compare(
        lhs: T,
        rhs: T
    ): Int {
        // Both arguments must be SearchedUser; anything else throws ClassCastException.
        val leftSearchedUser = lhs as SearchedUser
        val rightSearchedUser = rhs as SearchedUser

        // Right is passed before left, which reverses ComparisonHelper's order.
        return ComparisonHelper.compare(
            rightSearchedUser.searchedTime,
            leftSearchedUser.searchedTime
        )
    }
}
