/*
 * Holds the sources AnalyzeFragment subscribes to and the three LiveData states the fragment
 * renders. Each load result reaches a callback that passes it to FollowersStatsConsumer with its
 * own kind index. copyState builds the next analyze state for those consumers and swaps in only
 * the fields whose defaults bit is clear. The promo card state is driven by a listener that is
 * registered with PromoCardManager in init and removed again in onCleared.
 */
package analyze

import android.app.Application
import androidx.lifecycle.MutableLiveData as q_2
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.di.PritaVikTask
import app.follower2.ClearPritaVikFunction
import app.friendship2.FriendshipCombiner
import app.profileviewer.data.ProfileViewerRepository
import app.promo.PromoCardManager
import app.readtime.LastReadTimeHolder
import app.resource.Resource
import app.resource.Status
import app.torvabex.LoadSelfDataUseCase
import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem
import app.follower.FollowerItem
import app.profileviewer.ProfileViewer
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import app.store.FollowingUser
import database.PritaVikEntity
import follower.PritaVikRefresher
import friendship.FollowListLoader
import garrelor.StoryViewerFriendsUseCase
import followers.FollowingAndFollowersLoader
import app.notifystalked.NotifyStoryRenravioRepository as NotifyStoryStalkedRepository

class AnalyzeViewModel constructor(
    app: Application,
    val paymentProvider: BillingManager,
    val metaDataUseCase: LoadSelfDataUseCase,
    val notFollowingMeBackUseCase: FollowingAndFollowersLoader,
    val notFollowingUseCase: FollowListLoader,
    val gainedFollowersUseCase: PritaVikTask,
    val lostFollowersUseCase: PritaVikRefresher,
    val blockedMeFollowersUseCase: ClearPritaVikFunction,
    val followingEachOtherUseCase: FriendshipCombiner,
    val fenmeTroUseCase: StoryViewerFriendsUseCase,
    val profileViewerRepository: ProfileViewerRepository,
    val notifyStoryRenravioRepository: NotifyStoryStalkedRepository,
    val lastReadTimePreferencesController: LastReadTimeHolder,
    val remoteConfigDataSource: PromoCardManager
) : ViewModelWithDisposables(app) {

    /**
     * Starts non-null with two LOADING resources over empty lists, so uiStateValue can unwrap it
     * with !! before any load arrives.
     */
    val uiState = q_2(AnalyzeFragmentViewState(Resource(Status.LOADING, ArrayList()), Resource(Status.LOADING, ArrayList())))
    /**
     * Has no initial value, so observers receive nothing until the first header state is set.
     */
    @JvmField
    val userListState = q_2<AnalyzeHeaderViewState>()

    /**
     * Starts with a null promo item, which is the state before the promo listener has fired.
     */
    @JvmField
    val promoCardState = q_2(PromoCardViewState(null))

    /**
     * Kept in a field so that the very same lambda instance can be found and removed in onCleared.
     * It sets value directly, so it must be called on the main thread.
     */
    private val promoCardListener: (PromoCardRemoteConfigItem?) -> Unit = { promoModel ->
        promoCardState.value = PromoCardViewState(promoModel)
    }

    init {
        remoteConfigDataSource.addPromoListener(promoCardListener)
    }

    override fun onCleared() {
        super.onCleared()

        // Removing the registered lambda stops PromoCardManager from holding this cleared view
        // model through its listener list.
        if (remoteConfigDataSource.promoListeners.contains(promoCardListener)) {
            remoteConfigDataSource.promoListeners.remove(promoCardListener)
        }
    }


    /**
     * Throws NullPointerException if uiState is ever set to null.
     */
    val uiStateValue: AnalyzeFragmentViewState
        get() = uiState.value!!

    /**
     * The analyze state with the given values, each kept at its current value when its bit (in
     * field order) is set in defaults: the copy the load consumers (FollowersStatsConsumer) make.
     */
    fun copyState(
        notFollowingBackList: Resource<List<FollowerItem>>?, notFollowingMeBackList: Resource<List<FollowingUser>>?,
        followingEachOtherList: Resource<List<FollowingUser>>?, fenmeTroList: Resource<List<StoryViewerEntity>>?,
        newFenmeTroCount: Int?, profileViewersList: Resource<List<ProfileViewer>>?, newProfileViewersCount: Int?,
        gainedFollowersList: Resource<List<PritaVikEntity>>?, newGainedCount: Int?,
        lostFollowersList: Resource<List<PritaVikEntity>>?, newLostCount: Int?,
        notifyMeStoryRenravioList: Resource<List<StoryRenravioUser>>?, notifyMeStoryRenravioCount: Int?,
        blockedMeFollowersList: Resource<List<PritaVikEntity>>?, newBlockedMeCount: Int?, isUsePro: Boolean, defaults: Int
    ): AnalyzeFragmentViewState {
        // For example, defaults = 5 (bits 0 and 2) keeps the current notFollowingBackList and
        // followingEachOtherList and takes every other argument as given. defaults = 0 takes all
        // sixteen arguments, and 0xFFFF returns a copy of the current state. A clear bit takes the
        // argument even when it is null.
        val s = uiStateValue
        fun <T> pick(bit: Int, value: T, current: T) = if (defaults and (1 shl bit) == 0) value else current
        return AnalyzeFragmentViewState(
            pick(0, notFollowingBackList, s.notFollowingBackList), pick(1, notFollowingMeBackList, s.notFollowingMeBackList),
            pick(2, followingEachOtherList, s.followingEachOtherList), pick(3, fenmeTroList, s.fenmeTroList),
            pick(4, newFenmeTroCount, s.newFenmeTroCount), pick(5, profileViewersList, s.profileViewersList),
            pick(6, newProfileViewersCount, s.newProfileViewersCount), pick(7, gainedFollowersList, s.gainedFollowersList),
            pick(8, newGainedCount, s.newGainedCount), pick(9, lostFollowersList, s.lostFollowersList),
            pick(10, newLostCount, s.newLostCount), pick(11, notifyMeStoryRenravioList, s.notifyMeStoryRenravioList),
            pick(12, notifyMeStoryRenravioCount, s.notifyMeStoryRenravioCount),
            pick(13, blockedMeFollowersList, s.blockedMeFollowersList), pick(14, newBlockedMeCount, s.newBlockedMeCount),
            pick(15, isUsePro, s.isUsePro)
        )
    }

    // The loads AnalyzeFragment starts; each result goes through FollowersStatsConsumer's kind.
    fun gainedFollowersLoaded(it: Resource<List<PritaVikEntity>>) = FollowersStatsConsumer(this, 0).accept(it)
    fun onLostFollowersLoaded(it: Resource<List<PritaVikEntity>>) = FollowersStatsConsumer(this, 1).accept(it)
    fun blockedMeFollowersLoaded(it: Resource<List<PritaVikEntity>>) = FollowersStatsConsumer(this, 2).accept(it)
    fun onFenmeTroLoaded(it: Resource<List<StoryViewerEntity>>) = FollowersStatsConsumer(this, 3).accept(it)
    fun profileViewersLoaded(it: Resource<List<ProfileViewer>>) = FollowersStatsConsumer(this, 4).accept(it)
    fun notifyStoryRenravioLoaded(it: Resource<List<StoryRenravioUser>>) = FollowersStatsConsumer(this, 5).accept(it)
    /**
     * Kinds 0 to 10 are used once each. The payload type differs by kind (Boolean here, Any for
     * the header metadata), so each kind stays paired with one payload type.
     */
    fun subscriptionInfoLoaded(it: Boolean) = FollowersStatsConsumer(this, 6).accept(it)
    fun notFollowingMeBackLoaded(it: Resource<*>) = FollowersStatsConsumer(this, 7).accept(it)
    fun notFollowingBackLoaded(it: Resource<List<FollowerItem>>) = FollowersStatsConsumer(this, 8).accept(it)
    fun followingEachOtherLoaded(it: Resource<List<FollowingUser>>) = FollowersStatsConsumer(this, 9).accept(it)
    fun headerMetadataLoaded(it: Any) = FollowersStatsConsumer(this, 10).accept(it)
}
