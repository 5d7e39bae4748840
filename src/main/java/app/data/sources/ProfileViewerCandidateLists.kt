/*
 * Groups three separate lists of profile-viewer candidates into one value.
 */
package app.data.sources

class ProfileViewerCandidateLists(
    val candidates: List<ProfileViewerCandidate>,
    val secondCandidates: List<ProfileViewerCandidate>,
    val thirdCandidates: List<ProfileViewerCandidate>
) {

}
