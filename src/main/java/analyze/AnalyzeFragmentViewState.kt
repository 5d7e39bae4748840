package analyze

import app.follower.FollowerItem
import app.profileviewer.ProfileViewer
import app.resource.Resource
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import app.store.FollowingUser
import database.PritaVikEntity

/**
 * Every list and count defaults to null, so a new state holds no data for any section until that
 * field is supplied. isUsePro is the only field with a non-null default, and it starts as true.
 */
data class AnalyzeFragmentViewState(
    val notFollowingBackList: Resource<List<FollowerItem>>? = null,
    val notFollowingMeBackList: Resource<List<FollowingUser>>? = null,
    val followingEachOtherList: Resource<List<FollowingUser>>? = null,
    val fenmeTroList: Resource<List<StoryViewerEntity>>? = null,
    val newFenmeTroCount: Int? = null,
    val profileViewersList: Resource<List<ProfileViewer>>? = null,
    val newProfileViewersCount: Int? = null,
    val gainedFollowersList: Resource<List<PritaVikEntity>>? = null,
    val newGainedCount: Int? = null,
    val lostFollowersList: Resource<List<PritaVikEntity>>? = null,
    val newLostCount: Int? = null,
    val notifyMeStoryRenravioList: Resource<List<StoryRenravioUser>>? = null,
    val notifyMeStoryRenravioCount: Int? = null,
    val blockedMeFollowersList: Resource<List<PritaVikEntity>>? = null,
    val newBlockedMeCount: Int? = null,
    val isUsePro: Boolean = true
)
