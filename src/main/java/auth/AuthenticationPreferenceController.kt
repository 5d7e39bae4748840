package auth

import preferences.JsonPreferenceStore

/**
 * The signed-in account of the session. Every request that needs the account's user id checks
 * first that one is signed in.
 */
class AuthenticationPreferenceController(@JvmField val preferences: JsonPreferenceStore<AuthUserInfo>) {

    /** Throws IllegalStateException when no account is signed in. */
    fun ensureAuthenticated() {
        check(preferences.sharedPreferences.contains(KEY_AUTH_USER_INFO)) { "No signed-in account" }
    }

    /** Whether an account is signed in, the check ensureAuthenticated makes. */
    fun isLoggedIn(): Boolean = preferences.sharedPreferences.contains(KEY_AUTH_USER_INFO)

    fun getAuthUserInfo(): AuthUserInfo =
        preferences.get(KEY_AUTH_USER_INFO, AuthUserInfo("", "", "", ""), AuthUserInfo::class.java)

    companion object {
        const val KEY_AUTH_USER_INFO = "KEY_AUTH_USER_INFO"
    }
}
