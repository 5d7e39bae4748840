/*
 * The three outcomes one permission can have after a request.
 */
package app.permission

enum class PermissionState {
    GRANTED, DENIED, PERMANENTLY_DENIED
}
