/*
 * Holds one immutable snapshot of the analyze screen's state, with each list category wrapped in a
 * Resource. Six of the nine lists are paired with a nullable Int count. A null field means that
 * section has no value set, and isUsePro defaults to true.
 */
package analyze

import app.follower.FollowerItem
import app.profileviewer.ProfileViewer
import app.resource.Resource
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import app.store.FollowingUser
import database.PritaVikEntity

data class AnalyzeFragmentViewState(
    @JvmField
    val notFollowingBackList: Resource<List<FollowerItem>>? = null,
    @JvmField
    val notFollowingMeBackList: Resource<List<FollowingUser>>? = null,
    @JvmField
    val followingEachOtherList: Resource<List<FollowingUser>>? = null,
    @JvmField
    val fenmeTroList: Resource<List<StoryViewerEntity>>? = null,
    @JvmField
    val newFenmeTroCount: Int? = null,
    @JvmField
    val profileViewersList: Resource<List<ProfileViewer>>? = null,
    @JvmField
    val newProfileViewersCount: Int? = null,
    @JvmField
    val gainedFollowersList: Resource<List<PritaVikEntity>>? = null,
    @JvmField
    val newGainedCount: Int? = null,
    @JvmField
    val lostFollowersList: Resource<List<PritaVikEntity>>? = null,
    @JvmField
    val newLostCount: Int? = null,
    @JvmField
    val notifyMeStoryRenravioList: Resource<List<StoryRenravioUser>>? = null,
    @JvmField
    val notifyMeStoryRenravioCount: Int? = null,
    @JvmField
    val blockedMeFollowersList: Resource<List<PritaVikEntity>>? = null,
    @JvmField
    val newBlockedMeCount: Int? = null,
    @JvmField
    val isUsePro: Boolean = true
)
