/*
 * Lets an element record which heap holds it and its slot there, so the heap can find, move or
 * remove it by position.
 */
package app.threading.context

interface HeapNode {

    fun setHeap(heap: IndexedHeap<*>?)

    fun setIndex(index: Int)

    fun getHeap(): IndexedHeap<*>?

    fun getIndex(): Int
}
