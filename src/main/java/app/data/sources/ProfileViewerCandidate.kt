/*
 * Holds one candidate user's id, plus an optional user name, full name and picture URL.
 */
package app.data.sources

data class ProfileViewerCandidate(@JvmField val userId: String, @JvmField val userName: String?, @JvmField val fullName: String?, @JvmField val profilePicUrl: String?) {

}
