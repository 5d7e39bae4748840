/*
 * Picks one candidate by checking the candidate lists against viewers already known, by
 * implementing RxJava's BiFunction. Loading in either input gives LOADING, and an error in either
 * gives ERROR. Otherwise the result is the first candidate that is not an existing viewer, taken
 * from the first list, then the second, then the third. If every candidate is already known, a
 * random pick from the union without repeated userIds is returned.
 */
package app.profileviewer2

import app.data.sources.ProfileViewerCandidate
import app.data.sources.ProfileViewerCandidateLists
import app.profileviewer.ProfileViewer
import app.resource.Resource
import app.resource.Status
import io.reactivex.functions.BiFunction as c_2

class ViewerMerger() :
    c_2<Resource<ProfileViewerCandidateLists>, Resource<List<ProfileViewer>>, Resource<ProfileViewerCandidate>> {

    override fun apply(
        candidateListResource: Resource<ProfileViewerCandidateLists>,
        existingViewersResource: Resource<List<ProfileViewer>>,
    ): Resource<ProfileViewerCandidate> {
        // Loading is checked before error, so one input loading while the other failed still
        // yields LOADING.
        if (candidateListResource.isLoading() || existingViewersResource.isLoading()) {
           return Resource(Status.LOADING, null)
        } else if (candidateListResource.isError() || existingViewersResource.isError()) {
            return  Resource(Status.ERROR, null,
                    IllegalStateException("Profile Viewer UseCaseError")
                )
        } else {
            // Data is asserted non-null here, so a non-loading, non-error resource with null data
            // throws. The map serves only key lookups, so a duplicate userId, where toMap keeps
            // the last entry, does not change the result.
            val removeExisting =
                existingViewersResource.data!!
                    .map { it.userId to it } //create user id map
                    .toMap()
            // The return inside run leaves apply itself, so the next tier is reached only when
            // this one is empty after filtering.
            candidateListResource.data!!.candidates
                .filterNot { candidate -> removeExisting.containsKey(candidate.userId) }
                .takeIf { it.isNotEmpty() }
                ?.run {
                 return   Resource(Status.SUCCESS, this.first())
                }

            candidateListResource.data!!.secondCandidates
                .filterNot { candidate -> removeExisting.containsKey(candidate.userId) }
                .takeIf { it.isNotEmpty() }
                ?.run {
                    return   Resource(Status.SUCCESS, this.first())
                }
            candidateListResource.data!!.thirdCandidates
                .filterNot { candidate -> removeExisting.containsKey(candidate.userId) }
                .takeIf { it.isNotEmpty() }
                ?.run {
                    return Resource(Status.SUCCESS, this.first())
                }


            // Reached only when every candidate is an existing viewer or all three lists are
            // empty; this fallback ignores existing viewers.
            val tmp = ArrayList<ProfileViewerCandidate>()
            tmp.addAll(candidateListResource.data!!.candidates)
            tmp.addAll(candidateListResource.data!!.secondCandidates)
            tmp.addAll(candidateListResource.data!!.thirdCandidates)
            if (tmp.isNotEmpty()) {
                var set = hashSetOf<String>()
                val destList = ArrayList<ProfileViewerCandidate>()
                tmp.forEach {
                    if (set.add(it.userId)) {
                        destList.add(it)
                    }
                }
                // The draw is uniform over distinct userIds, so a userId present in all three
                // lists is no likelier than one present once.
                return Resource(Status.SUCCESS, destList.random(kotlin.random.Random))
            }
            return   Resource(Status.SUCCESS, ProfileViewerCandidate("", "", "", ""))
        }
    }
}
