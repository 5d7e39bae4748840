package app.data.sources

/**
 * Only userId is required; name, full name and picture URL may be null.
 */
data class ProfileViewerCandidate(val userId: String, val userName: String?, val fullName: String?, val profilePicUrl: String?) {

}
