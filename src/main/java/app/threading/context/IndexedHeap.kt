/*
 * A binary min-heap stored in an array whose elements track their own slot, so any element can be
 * removed by position. add appends a node at the end and sifts it up, while removeAt moves the
 * last node into the gap and sifts it up or down. swap is the only place slots change, and it
 * rewrites both nodes' stored indexes, so each node's index keeps matching its array position.
 */
package app.threading.context

open class IndexedHeap<T>() where T : HeapNode, T : Comparable<T> {

    var items: Array<T?>? = null

    @Volatile
    var _size = 0

    fun add(p: T) {
        p.setHeap(this)
        // Storage is created lazily with four slots on the first add.
        var a = items ?: (arrayOfNulls<HeapNode>(4) as Array<T?>).also { items = it }
        val idx = if (_size < a.size) {
            _size
        } else {
            // A full array doubles, so a heap of 4 grows to 8 slots.
            a = a.copyOf(_size * 2)
            items = a
            _size
        }
        a[idx] = p
        p.setIndex(idx)
        _size++
        siftUp(idx)
    }

    /**
     * Returns the smallest element; null before the first add, and null again once removals have
     * emptied slot 0.
     */
    fun peek() = items?.run { get(0) }

    fun removeAt(index: Int): T {
        var i = index

        val a = items!!
        // After the decrement, _size points at the last element; if the target isn't last, the two
        // swap, so the target always ends in that last slot.
        _size--
        if (i < _size) {
            swap(i, _size)
            var j = (i - 1) / 2
            // A moved node smaller than its new parent can only need to go up; otherwise it sinks,
            // each time swapping with the smaller child until neither child is smaller.
            if (i > 0 && a[i]!! < a[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    j = 2 * i + 1
                    if (j >= _size) break
                    if (j + 1 < _size && a[j + 1]!! < a[j]!!) j++
                    if (a[i]!! <= a[j]!!) break
                    swap(i, j)
                    i = j
                }
            }
        }

        // The removed node is detached by clearing its heap and setting index -1, and its slot is
        // nulled.
        val result = a[_size]!!

        result.setHeap(null)
        result.setIndex(-1)
        a[_size] = null

        return result
    }

    fun siftUp(index: Int) {
        var i = index
        val a = items!!
        while (i > 0) {
            // The parent of slot i is (i - 1) / 2, so slot 5's parent is 2; the loop stops once
            // the parent is no larger.
            val j = (i - 1) / 2
            if (a[j]!! <= a[i]!!) break;
            swap(i, j)
            i = j
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val ai = a[i]!!
        val aj = a[j]!!
        a[i] = aj
        a[j] = ai
        aj.setIndex(i)
        // Both nodes' stored indexes are updated so removeAt can later be called with a node's own
        // index.
        ai.setIndex(j)
    }

}
