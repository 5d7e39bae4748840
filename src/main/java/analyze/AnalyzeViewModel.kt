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
     * Both lists start as LOADING with empty lists until their loads report.
     */
    val uiState = q_2(AnalyzeFragmentViewState(Resource(Status.LOADING, ArrayList()), Resource(Status.LOADING, ArrayList())))
    /**
     * Unlike the other two states, this one starts without a value.
     */
    val userListState = q_2<AnalyzeHeaderViewState>()

    val promoCardState = q_2(PromoCardViewState(null))

    /**
     * Kept in a field so the same instance can be found and removed in a(); a new lambda there
     * would never match.
     */
    private val promoCardListener: (PromoCardRemoteConfigItem) -> Unit = { promoModel ->
        promoCardState.value = PromoCardViewState(promoModel)
    }

    init {
        remoteConfigDataSource.addPromoListener(promoCardListener)
    }

    /**
     * Unregisters the listener added in init, so promoListeners no longer holds this view model.
     */
    override fun onCleared() {
        super.onCleared()

        if (remoteConfigDataSource.promoListeners.contains(promoCardListener)) {
            remoteConfigDataSource.promoListeners.remove(promoCardListener)
        }
    }


    /**
     * Throws if uiState holds null.
     */
    val uiStateValue: AnalyzeFragmentViewState
        get() = uiState.value!!
}
