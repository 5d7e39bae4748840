package download.action

import app.dispatch.ActionDispatcher
import io.reactivex.Single

import app.billing.BillingManager
import app.dispatch.ActionDispatcher
import io.reactivex.Single
import preferences.JsonPreferenceStore

/**
 * Store of download actions
 */
class DownloadActionStore(
    @JvmField
    val preferences: BillingManager,
    val storage: JsonPreferenceStore<DownloadActionWrapper>
) {

    /**
     * An empty wrapper is passed as the default for when nothing is stored under DOWNLOAD_ACTION.
     */
    // Emits TRUE when the daily download limit is reached (ActionDispatcher kind 6).
    fun observeState(): Single<Boolean> = Single.create(ActionDispatcher(this))

    fun getDownloadActionWrapper() : DownloadActionWrapper {
        return storage.get(
            DOWNLOAD_ACTION,
            DownloadActionWrapper(arrayListOf()),
            DownloadActionWrapper::class.java
        )
    }

    /**
     * Whether today's download limit is reached (ActionDispatcher kind 6: 3 a day unless pro).
     */
    fun observeState(): Single<Boolean> = Single.create(ActionDispatcher(this))

    companion object {
        private const val DOWNLOAD_ACTION = "DOWNLOAD_ACTION"
    }
}
