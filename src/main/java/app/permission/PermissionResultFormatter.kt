/*
 * Formats one result entry as "key -> value" for PermissionResultMap.toString.
 */
package app.permission

object PermissionResultFormatter : (Map.Entry<Permission, PermissionState>) -> String {
    override fun invoke(entry: Map.Entry<Permission, PermissionState>) = "${entry.key} -> ${entry.value}"
}
