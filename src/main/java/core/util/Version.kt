/*
 * Packs a three-part version into one integer that drives ordering, equality and hashing.
 */
package core.util

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    init {
        require((major in 0..255) && (minor in 0..255) && (patch in 0..255)) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Each part takes one byte, so 1.6.0 gives 65536 + 1536 + 0 = 67072.
     */
    val code = (major shl 16) + (minor shl 8) + patch

    /**
     * Subtracting codes cannot overflow, because both codes stay below 2^24.
     */
    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Version -> code == other.code
            else -> false
        }
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT = Version(1, 6, 0)
    }
}
