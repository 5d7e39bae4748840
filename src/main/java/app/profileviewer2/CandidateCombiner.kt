/*
 * Combines eight candidate sources into three lists with no repeated userId, by implementing
 * RxJava's Function8. If any input is still loading, the result is LOADING with three empty lists.
 * Otherwise each input contributes its data, or nothing when its data is null. Inputs are routed
 * into a not-followed list, a liked list and a random list, and the random list is capped per
 * source. Each list then keeps only the first candidate for each userId.
 */
package app.profileviewer2

import app.data.sources.ProfileViewerCandidate
import app.data.sources.ProfileViewerCandidateLists
import app.resource.Resource
import app.resource.Status
import io.reactivex.functions.Function8 as g_2

class CandidateCombiner :
    g_2<Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<List<ProfileViewerCandidate>>,
            Resource<ProfileViewerCandidateLists>> {

    override fun apply(
        secretAndViewedStoryCandidates: Resource<List<ProfileViewerCandidate>>,
        searchedAndViewedStoryCandidates: Resource<List<ProfileViewerCandidate>>,
        searchedAndLikedMyPostCandidates: Resource<List<ProfileViewerCandidate>>,
        fenmeTroCandidates: Resource<List<ProfileViewerCandidate>>,
        dalnoTecCandidates: Resource<List<ProfileViewerCandidate>>,
        topTorvaBexCandidates: Resource<List<ProfileViewerCandidate>>,
        lastFollowersCandidates: Resource<List<ProfileViewerCandidate>>,
        followingsCandidates: Resource<List<ProfileViewerCandidate>>
    ): Resource<ProfileViewerCandidateLists> {

        // One loading input holds back the whole result, so the merged lists appear only after all
        // eight have left the loading state.
        if (secretAndViewedStoryCandidates.isLoading() || searchedAndViewedStoryCandidates.isLoading() || searchedAndLikedMyPostCandidates.isLoading()
            || fenmeTroCandidates.isLoading() || dalnoTecCandidates.isLoading() || topTorvaBexCandidates.isLoading()
            || lastFollowersCandidates.isLoading() || followingsCandidates.isLoading()
        ) {
            // The lists are empty rather than null, so data is non-null even while loading.
            return Resource(Status.LOADING, ProfileViewerCandidateLists(ArrayList(), ArrayList(), ArrayList()))
        } else {
            // Order is secret-viewed first, then searched-viewed, and that order decides which
            // duplicate survives the userId pass below.
            val notFollowedCandidates = ArrayList<ProfileViewerCandidate>()
            secretAndViewedStoryCandidates.data?.forEach {
                notFollowedCandidates.add(it)
            }
            searchedAndViewedStoryCandidates.data?.forEach {
                notFollowedCandidates.add(it)
            }
            // fenmeTroCandidates are added before searchedAndLikedMyPostCandidates, so a userId
            // found in both keeps the fenmeTro entry.
            val likedCandidates = ArrayList<ProfileViewerCandidate>()
            fenmeTroCandidates.data?.forEach {
                likedCandidates.add(it)
            }

            searchedAndLikedMyPostCandidates.data?.forEach {
                likedCandidates.add(it)
            }

            // Each source is capped: up to 10 followings, 10 dalnoTec, 2 topTorvaBex and 2 last
            // followers, so at most 24 entries before duplicates are removed; for example, 15
            // followings and 1 last follower give 10 + 1 = 11.
            val randomCandidates = ArrayList<ProfileViewerCandidate>()

            followingsCandidates.data?.let {
                it.take(10).forEach { profile ->
                    randomCandidates.add(profile)
                }
            }

            dalnoTecCandidates.data?.let {

                it.take(10).forEach { profile ->
                    randomCandidates.add(profile)
                }
            }

            topTorvaBexCandidates.data?.let {

                it.take(2).forEach { profile ->
                    randomCandidates.add(profile)
                }
            }

            lastFollowersCandidates.data?.let {

                it.take(2).forEach { profile ->
                    randomCandidates.add(profile)
                }
            }

            // HashSet.add returns false for a repeat, so the first candidate per userId wins,
            // later ones are dropped, and input order is kept.
            var set = hashSetOf<String>()
            val notFollowedCandidateList = ArrayList<ProfileViewerCandidate>()
            notFollowedCandidates.forEach {

                if (set.add(it.userId)) {
                    notFollowedCandidateList.add(it)
                }
            }

            // Each list gets a fresh set, so the same userId can still appear in more than one of
            // the three lists.
            set = hashSetOf()
            val likedCandidateList = ArrayList<ProfileViewerCandidate>()
            likedCandidates.forEach {

                if (set.add(it.userId)) {
                    likedCandidateList.add(it)
                }
            }

            set = hashSetOf()
            val randomCandidateList = ArrayList<ProfileViewerCandidate>()
            randomCandidates.forEach {

                if (set.add(it.userId)) {
                    randomCandidateList.add(it)
                }
            }

            val data = ProfileViewerCandidateLists(
                notFollowedCandidateList,
                likedCandidateList,
                randomCandidateList
            )
            return Resource(Status.SUCCESS, data)
        }
    }
}
