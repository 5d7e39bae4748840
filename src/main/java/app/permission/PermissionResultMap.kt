/*
 * Per-permission outcomes whose equality and hash depend only on the results map.
 */
package app.permission

class PermissionResultMap(
    val results: Map<Permission, PermissionState>
) {
    override fun equals(other: Any?): Boolean {
        return other is PermissionResultMap && other.results == results
    }

    override fun hashCode(): Int = results.hashCode()
    override fun toString() = results.entries.joinToString(", ", transform = PermissionResultFormatter)
}
