/*
 * Key-value store contract whose get returns a value typed by the caller's T, or null.
 */
package app.permission

interface PermissionResultStore {
    operator fun <T> get(key: String): T?
    fun put(key: String, value: Any?)
}
