/*
 * Holds the user name shown in the session-expired dialog.
 */
package sessionexpired

data class SessionExpiredDialogViewState(@JvmField val userName: String)
