/*
 * Provides a singleton whose string form matches Kotlin's Unit value.
 */
package core.util

object UnitObject {
    override fun toString(): String = "kotlin.Unit"
}
