/*
 * Iterates ints from a start value by step until a value equals end; for example, 1 to 3 by step 1
 * yields 1, 2, 3.
 */
package ranges

/**
 * An iterator over a progression of values of type `Int`.
 */
class IntProgressionIterator(int: Int, val end: Int, val step: Int) : IntIterator() {

    var hasNextElement: Boolean = if (step > 0) int <= end else int >= end

    var next: Int = if (hasNextElement) int else this.end

    override fun hasNext(): Boolean {
        return hasNextElement
    }

    override fun nextInt(): Int {
        val value = next
        if (value == this.end) {
            // An iterator that is empty from the start has next set to end, so its first call
            // lands here and throws.
            if (hasNextElement) hasNextElement = false else throw NoSuchElementException()
        } else {
            next += step
        }
        return value
    }
}
