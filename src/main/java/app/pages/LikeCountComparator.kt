package app.pages

import app.dralera.DraleRaModel
import java.util.Comparator

class LikeCountComparator<T> : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        // Both arguments must be DraleRaModel; any other type throws ClassCastException.
        return compareValues((lhs as DraleRaModel).likeCount, (rhs as DraleRaModel).likeCount)
    }
}
