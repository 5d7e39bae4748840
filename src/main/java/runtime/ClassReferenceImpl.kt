/*
 * Class reference backed by a Java Class; equality and hashing use jClass alone, and toString
 * appends a note that reflection is unavailable.
 */
package runtime

internal class ClassReferenceImpl(
    override val jClass: Class<*>,
    moduleName: String
) : ClassContainer {
    override fun equals(other: Any?): Boolean =
        other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
