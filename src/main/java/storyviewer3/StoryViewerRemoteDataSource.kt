/*
 * Fetches one page of a story's viewers from the API service, then maps each response through
 * StoryViewerMapper, which is given this source and the story id.
 */
package storyviewer3

import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse
import app.inject.SocialApiService
import app.resource.Resource
import app.stories2.StoryViewerMapper
import auth.AuthenticationPreferenceController
import io.reactivex.Observable as n_2
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class StoryViewerRemoteDataSource(
    val instagramAPI: SocialApiService,
    val authenticationPreferenceController: AuthenticationPreferenceController
) {
    @JvmField
    var storyViewerCache : HashMap<String, n_2<Resource<StoryViewerResponse>>> = hashMapOf()

    /**
     * Api pagination offset is named `max_id`
     */
    fun fetchTorvaBex(storyId: String?, maxId: String?): n_2<StoryViewerResponse> {
        // This runs at call time on the caller's thread, before the request is built and before
        // any subscription happens.
        authenticationPreferenceController.ensureAuthenticated()
        val paginationQuery : HashMap<String, String> = hashMapOf()
        // A null or empty maxId adds no max_id entry, so the query carries no pagination offset.
        maxId?.let {
            if(it.isNotEmpty()){
                paginationQuery["max_id"] = it
            }
        }
        // subscribeOn moves the request onto the io scheduler. concatMap emits the mapped results
        // in the order the responses arrive.
        return instagramAPI.getTorvaBex(storyId, paginationQuery)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .concatMap { StoryViewerMapper(this, storyId).apply(it) as n_2<StoryViewerResponse> }
    }
}
