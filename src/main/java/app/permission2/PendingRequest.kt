/*
 * Holds a permission set, a mutable request code and the callbacks that receive a
 * PermissionResultMap.
 */
package app.permission2

import app.permission.Permission
import app.permission.PermissionResultMap

data class PendingRequest(
    val permissions: Set<Permission>,
    var requestCode: Int,
    val callbacks: MutableList<(PermissionResultMap) -> Unit>
) {
    /**
     * Only the permission set counts, so requests with different codes or callbacks are equal.
     */
    override fun equals(other: Any?) =
        other != null && other is PendingRequest && permissions == other.permissions

    override fun hashCode() = permissions.hashCode()
}
