package ranges

/**
 * A range of values of type `Int`.
 */
class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
   /**
    * Every empty range equals every other empty range, whatever its bounds.
    */
   override fun equals(other: Any?): Boolean {
        return other is IntRange &&
                (this.isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode() : Int {
        // Empty ranges all hash to -1 to agree with equals, e.g. 1..0 and 5..2.
        return if (isEmpty()) -1 else 31 * start + endInclusive
    }

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /**
         * An empty range of values of type `Int`.
         */
        @JvmField
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
