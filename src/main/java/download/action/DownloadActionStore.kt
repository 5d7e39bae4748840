package download.action

import app.billing.BillingManager
import preferences.JsonPreferenceStore

/**
 * Store of download actions
 */
class DownloadActionStore(
    val preferences: BillingManager,
    val storage: JsonPreferenceStore<DownloadActionWrapper>
) {

    /**
     * An empty wrapper is passed as the default for when nothing is stored under DOWNLOAD_ACTION.
     */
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
