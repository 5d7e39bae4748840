/*
 * Copies a collection into arrays under the Collection.toArray contracts: one overload returns a
 * new Object array, and the other fills the caller's typed array when it fits. Both treat size
 * only as a guess, growing when the iterator yields more and trimming when it yields fewer.
 */
package runtime

private object CollectionToArray {
    /**
     * Shared result for every empty collection, so none is allocated.
     */
    val EMPTY = arrayOf<Any?>()

    fun toArray(collection: Collection<*>): Array<Any?>
    {
        val size = collection.size
        if (size == 0)
            return EMPTY

        val iterator = collection.iterator()
        if (!iterator.hasNext())
            return EMPTY

        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // increase capacity
                var newSize = (index * 3 + 1) ushr 1
                if (newSize <= index) {
                    if (index >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    else
                        newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator yielded fewer elements than size, so trim to the count read.
                return result.copyOf(index)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(collection: Collection<T>, array: Array<T?>): Array<T?>
    {
        val size = collection.size

        if (size == 0) {
            // An empty collection nulls the first slot of a nonempty caller array.
            return if (array.isNotEmpty()) array.apply { this[0] = null } else array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return if (array.isNotEmpty()) array.apply { this[0] = null } else array
        }

        var result: Array<T?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>

        var resultSize = size
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                // grow result
                if (!iterator.hasNext()) {
                    return result
                }
                val newSize = (index * 3 + 1) ushr 1
                if (newSize <= index) {
                    // resultSize overflow
                    if (index >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    else
                        resultSize = Int.MAX_VALUE - 2
                } else {
                    resultSize = newSize
                }
                result = result.copyOf(resultSize)
            } else {
                if (!iterator.hasNext()) {
                    break
                }
            }
        }

        // In the caller's array, the slot after the last element is set to null. Here index is
        // below the array's size, because a full array returns earlier.
        return if (result === array) result.apply { this[index] = null } else result.copyOf(index)
    }
}
