/*
 * Backs the settings screen. It loads the user's self info together with the stored settings, and
 * exposes LiveData for settings, sync progress, completion, premium status and a SettingsState. It
 * starts a sync as soon as it is built. The ProgressTicker's progress, complete and error
 * callbacks each publish a SyncInfoViewState that carries the newest of three cached fetch times,
 * formatted by PrettyTime as text relative to now. The sync result goes to a ViewModelObserver
 * with code 2, and both Rx subscriptions made here are added to the inherited disposables.
 */
package app.settings2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.cache.CacheLookup
import app.cache.TorveBexLoader
import app.click.ViewModelWithDisposables
import app.inreports.InReportsLocalDataSource
import app.progress.ProgressTicker
import app.resource.Status
import app.selfinfo.SelfInfoRepository
import app.pritavik.ui.TaskDispatcher as SelfInfoConsumer
import app.settings.SettingsDataStore
import app.util.addDisposable
import app.util.subscribeIoObserveMain as applySchedulers
import fetchedtime.FetchedTime
import java.util.Date
import org.ocpsoft.prettytime.PrettyTime

class SettingsViewModel(
  app: Application,
  @JvmField
  val paymentProvider: BillingManager,
  private val syncUseCase: TorveBexLoader,
  selfInfoRepository: SelfInfoRepository,
  @JvmField
  val settingsPreferencesController: SettingsDataStore,
  @JvmField
  val logoutSessionUseCase: InReportsLocalDataSource
) : ViewModelWithDisposables(app) {

  val premiumState = MutableLiveData<SettingsPremiumViewState>()
  @JvmField
  val settingsViewState = MutableLiveData<SettingsViewState>()
  val syncInfoState = MutableLiveData<SyncInfoViewState>()
  @JvmField
  val completed = MutableLiveData<Boolean>()
  @JvmField
  val state = MutableLiveData<SettingsState>(SettingsState.Idle)
  @JvmField
  val progressAnimator = ProgressTicker()
  val prettyTime = PrettyTime()

  /**
   * Takes the largest fetchedTimeSystemMillis of the three cached FetchedTime entries for feed,
   * followers and following. For example, 1000, 5000 and 3000 give Date(5000). Each cast assumes
   * the lookup returns a FetchedTime; null or any other type throws.
   */
  private fun formatLastSyncTime(viewModel: SettingsViewModel): String {
    val syncUseCase = viewModel.syncUseCase
    val formatted = viewModel.prettyTime.format(
        Date(
          Math.max(
            (CacheLookup.loadCached(0L, syncUseCase.fetchedTimePreferencesController.fetchedTimeResource,
                "FETCHED_TIME_KEY_FEED", FetchedTime::class.java) as FetchedTime)
                .fetchedTimeSystemMillis,
            Math.max(
              (CacheLookup.loadCached(0L, syncUseCase.fetchedTimePreferencesController.fetchedTimeResource,
                  "FETCHED_TIME_KEY_FOLLOWERS", FetchedTime::class.java) as FetchedTime)
                  .fetchedTimeSystemMillis,
              (CacheLookup.loadCached(0L, syncUseCase.fetchedTimePreferencesController.fetchedTimeResource,
                  "FETCHED_TIME_KEY_FOLLOWING", FetchedTime::class.java) as FetchedTime)
                  .fetchedTimeSystemMillis
            )
          )
        )
    )
    return formatted
  }

  init {
    // The settings are read once, synchronously, and handed to the self-info consumer together
    // with this model.
    val settings = settingsPreferencesController.getSettings()
    selfInfoRepository.getSelfInfo()
        .applySchedulers()
        .subscribe(SelfInfoConsumer(this, settings))
        .also { disposable ->
          disposables.addDisposable(disposable)
        }

    // Each tick recomputes the last-sync text, so it picks up any fetch time stored while the
    // ticker runs.
    progressAnimator.onProgress = { progress ->
      val formattedLastTimeSync: String = this.formatLastSyncTime(this)
      syncInfoState.value = SyncInfoViewState(Status.LOADING, progress, formattedLastTimeSync)
    }

    progressAnimator.onComplete = {
      val formattedLastTimeSync: String = formatLastSyncTime(this)
      syncInfoState.value = SyncInfoViewState(Status.SUCCESS, PROGRESS_PERCENT, formattedLastTimeSync)
    }

    progressAnimator.onError = {
      val formattedLastSyncTime = formatLastSyncTime(this)
      syncInfoState.value = SyncInfoViewState(Status.ERROR, 0, formattedLastSyncTime)
    }

    // Called last, so all three ticker callbacks are in place before the first tick can fire.
    startSync()
  }

  override fun onCleared() {
    progressAnimator.isPaused = true
    progressAnimator.progress = PROGRESS_PERCENT
    super.onCleared()
  }

  fun startSync() {
    // The guard stops a second call from restarting a running ticker, but the sync request below
    // is still sent on every call.
    if (!progressAnimator.isRunning) {
      // Resets progress to 0 and the tick interval to 500 ms, then posts the first tick on the
      // ticker's handler 500 ms later.
      progressAnimator.progress = 0
      progressAnimator.delayMillis = 500L
      progressAnimator.isPaused = false
      progressAnimator.isRunning = false
      progressAnimator.isRunning = true
      progressAnimator.handler.postDelayed(progressAnimator.tickerTask, 500L)
    }

    // Start the sync task
    syncUseCase.transform()
        .applySchedulers()
        .subscribe(ViewModelObserver(this, 2))
        .also {
          disposables.addDisposable(it)
        }
  }

  companion object {
    /**
     * Full-progress value used by onComplete and onCleared.
     */
    private const val PROGRESS_PERCENT = 100
  }
}
