/*
 * Auth steps: initial, a flag, a URL to load, or success.
 */
package app.auth

sealed class AuthState {
    class InitialState() : AuthState()
    class FlagState(val enabled: Boolean) : AuthState()
    class UrlState(val url: String) : AuthState()
    class SuccessState(): AuthState()
}
