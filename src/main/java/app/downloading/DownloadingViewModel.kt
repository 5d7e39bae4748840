/*
 * Holds the download store passed to the constructor, a LiveData of download view states, and an
 * external-storage helper configured for a public external location. The downloading fragment
 * subscribes to the store and observes viewState through this model. When the model is cleared,
 * the storage helper is cleared before the base class cleanup runs.
 */
package app.downloading

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.click.ViewModelWithDisposables
import download.action.DownloadActionStore
import java.util.concurrent.TimeUnit
import storage.ExternalStorage
import storage.ExternalStorageImpl
import storage.StorageConfig
import storage.StorageLocation

class DownloadingViewModel(
        val app: Application,
        val downloadLimitPreferencesController: DownloadActionStore
) : ViewModelWithDisposables(app) {

    init {
        // Computed but not used by the storage config below
        TimeUnit.DAYS.toMillis(7L)
    }

    @JvmField
    val externalStorage: ExternalStorage = ExternalStorageImpl(app.applicationContext,
            StorageConfig(
                    0L,
                    StorageLocation.PUBLIC_EXTERNAL,
                    "InReports",
                    null
            )
    )

    @JvmField
    val viewState = MutableLiveData<DownloadingViewState>()

    override fun onCleared() {
        externalStorage.clear()
        super.onCleared()
    }
}
