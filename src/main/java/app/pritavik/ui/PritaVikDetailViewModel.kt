/*
 * Holds the follower screen's state: one use case per PritaVik state, billing, the current state,
 * and a LiveData view state, plus the last-read-time writes.
 */
package app.pritavik.ui

import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.DisposableViewModel
import app.di.PritaVikTask
import app.follower2.ClearPritaVikFunction
import app.readtime.LastReadTime
import app.readtime.LastReadTimeHolder
import app.resource.Resource
import app.resource.Status
import app.common.ImageBindingAdapters.currentTimeSeconds as getCurrentTimeSeconds
import database.PritaVik
import database.PritaVikEntity
import follower.PritaVikRefresher

class PritaVikDetailViewModel(
    val paymentProvider: BillingManager,
    val gainedFollowersUseCase: PritaVikTask,
    val lostFollowersUseCase: PritaVikRefresher,
    val blockedMeFollowersUseCase: ClearPritaVikFunction,
    val lastReadTimePreferencesController: LastReadTimeHolder
) : DisposableViewModel() {

    /**
     * The fragment assigns this in onCreate before it subscribes; reading it earlier throws.
     */
    lateinit var pritaVik: PritaVik

    /**
     * Starts as LOADING with an empty list, no state and isUserPro false, until results replace
     * it.
     */
    val viewState =
        MutableLiveData(PritaVikDetailViewState(
            Resource<List<PritaVikEntity>>(Status.LOADING, ArrayList()),
            null,

            false
        ))

    /**
     * Stores the current time in seconds under a separate key for each state. The fragment never
     * passes BLOCKED_ME, but a call with it would still write that key.
     */
    fun saveLastReadTime(pritaVik: PritaVik) {
        when (pritaVik) {
            PritaVik.GAINED -> lastReadTimePreferencesController.provider.put("LAST_READ_TIME_GAINED_FOLLOWERS", LastReadTime(getCurrentTimeSeconds()))
            PritaVik.LOST -> lastReadTimePreferencesController.provider.put("LAST_READ_TIME_LOST_FOLLOWERS", LastReadTime(getCurrentTimeSeconds()))
            PritaVik.BLOCKED_ME -> lastReadTimePreferencesController.provider.put("LAST_READ_TIME_BLOCKED_FOLLOWERS", LastReadTime(getCurrentTimeSeconds()))
        }
    }


}
