package download.action

import app.dispatch.ActionDispatcher
import io.reactivex.Single

import app.billing.BillingManager
import io.reactivex.SingleOnSubscribe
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
    @Suppress("UNCHECKED_CAST")
    fun observeState(): Single<Boolean> = Single.create(ActionDispatcher(this) as SingleOnSubscribe<Boolean>)

    fun getDownloadActionWrapper() : DownloadActionWrapper {
        return storage.get(
            DOWNLOAD_ACTION,
            DownloadActionWrapper(arrayListOf()),
            DownloadActionWrapper::class.java
        )
    }

    companion object {
        private const val DOWNLOAD_ACTION = "DOWNLOAD_ACTION"
    }
}
