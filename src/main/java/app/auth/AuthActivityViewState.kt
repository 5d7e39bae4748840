/*
 * Holds the current auth state for the auth screen to render.
 */
package app.auth

data class AuthActivityViewState(
    @JvmField
    val authState: AuthState,
)
