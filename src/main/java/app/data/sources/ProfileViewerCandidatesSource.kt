/*
 * Builds a stream of profile-viewer candidates from eight observables. Their latest values are
 * combined through CandidateCombiner, and that result is then merged with the observed
 * profile-viewer list through ViewerMerger. Each of the eight observables comes from
 * Observable.create with a SourceSubscriber that is given this instance and its own index from 0
 * to 7. The constructor dependencies held as fields are therefore reachable through that
 * reference. Nothing is emitted until every one of the nine inputs has emitted at least once.
 */
package app.data.sources

import garrelor.StoryViewerFriendsUseCase
import app.friendship5.FriendshipListRepository
import localdata.LocalDataRepository
import app.beldevel.BeldeVelRepository
import app.profileviewer.ProfileViewer
import app.profileviewer.data.ProfileViewerRepository
import app.profileviewer2.CandidateCombiner
import app.profileviewer2.ViewerMerger
import app.resource.Resource
import search.SearchUserRepository
import app.stories.StoryRefreshAction
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import io.reactivex.Observable
import io.reactivex.Observable.create as d_2

class ProfileViewerCandidatesSource(
    topStoryViewerUseCase: StoryRefreshAction,
    selfBeldeVelRepository: BeldeVelRepository,
    beldeVelRepository: BeldeVelRepository,
    searchUserRepository: SearchUserRepository,
    fenmeTroUseCase: StoryViewerFriendsUseCase,
    storyViewerRepository: StoryViewerRepository,
    friendshipRepository: FriendshipListRepository,
    profileViewerRepository: ProfileViewerRepository,
    secretRepository: LocalDataRepository
) : Transformer<Void?, Observable<Resource<ProfileViewerCandidate>>> {

    @JvmField
    val topStoryViewerUseCase = topStoryViewerUseCase
    val selfBeldeVelRepository = selfBeldeVelRepository
    @JvmField
    val beldeVelRepository = beldeVelRepository
    @JvmField
    val searchUserRepository = searchUserRepository
    @JvmField
    val fenmeTroUseCase = fenmeTroUseCase
    @JvmField
    val storyViewerRepository = storyViewerRepository
    @JvmField
    val friendshipListRepository = friendshipRepository
    val profileViewerRepository = profileViewerRepository
    @JvmField
    val secretRepository = secretRepository


    /**
     * The source argument is ignored, and each call builds new observables, so every returned
     * stream subscribes to all inputs afresh.
     */
    override fun transform(source: Void?): Observable<Resource<ProfileViewerCandidate>> {
        val topViewersObserverSource =
            d_2(SourceSubscriber(this, 3))
        val myLikersObserverSource =
            d_2(SourceSubscriber(this, 1))

        val topRecordsObserverSource =
            d_2(SourceSubscriber(this, 2))

        val dmListObserverSource =
            d_2(SourceSubscriber(this, 5))

        val viewersObserverSource =
            d_2(SourceSubscriber(this, 4))

        val  whoIShared =
            d_2(SourceSubscriber(this, 6))

        val  storiesViewed =
            d_2(SourceSubscriber(this, 7))

        val observableViewersSource =
            d_2(SourceSubscriber(this, 0))

        val candidateCombiner = CandidateCombiner()
        // combineLatest passes values to CandidateCombiner in argument order, which is not index
        // order: 4, 5, 1, 3, 0, 7, 2, 6. Reordering these arguments changes which source lands in
        // each combiner parameter.
        val candidateDataObservable = Observable.combineLatest(
            viewersObserverSource, dmListObserverSource,
            myLikersObserverSource, topViewersObserverSource,
            observableViewersSource, storiesViewed,
            topRecordsObserverSource, whoIShared,
            candidateCombiner
        )

        val viewerObservable = profileViewerRepository.observeProfileViewers()

        // After both inputs have emitted once, a new merged Resource is produced each time either
        // the combined candidates or the viewer list changes.
        return Observable.combineLatest(
            candidateDataObservable, viewerObservable, ViewerMerger()
        )
    }
}
