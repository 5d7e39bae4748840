package app.startup

import android.app.Application
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.common.ImageBindingAdapters
import app.launch.AppLaunchTimeStore
import app.rateus.RateUsActionDataHolder
import app.rateus.RateUsActionData
import java.util.concurrent.TimeUnit
import cyvedor.CyveDorDependencies
import io.reactivex.schedulers.Schedulers

class StartupApplication(
    app: Application,
    val paymentProvider: BillingManager,
    val appLaunchPreferencesController: AppLaunchTimeStore,
    val rateUsPreferencesController: RateUsActionDataHolder,
    val cyveDorController: CyveDorDependencies
) : ViewModelWithDisposables(app) {

    // Due when the user has not rated yet and a day (in seconds) has passed since the last rejection.
    fun isRateUsPromptDue(): Boolean {
        val promptIntervalInDays: Long = 1
        // Seconds, to match currentTimeSeconds: 86,400,000 ms / 1000 = 86,400. So lastRejectTime
        // must be stored in seconds too.
        val rejectInterval =
            TimeUnit.DAYS.toMillis(promptIntervalInDays) / 1000
        // If nothing is stored, the default is unrated with a reject time of 0, so the prompt is
        // due at once.
        val rateUsActionData = rateUsPreferencesController.store.get(
            "RATE_US_DATA",
            RateUsActionData(false, 0L),
            RateUsActionData::class.java
        )
        return !rateUsActionData.isUserRated && rateUsActionData.lastRejectTime + rejectInterval < ImageBindingAdapters.currentTimeSeconds()
    }

    /**
     * Loads the subscription products a second after start, so the paywall finds them in
     * BillingManager.skuDetailsList; a failed load is left for the paywall to retry.
     */
    fun getProducts() {
        disposables.add(paymentProvider.refresh().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    // MainActivity asks for the remote settings and A/B tests next to the products; the app has
    // no source for either (nothing else in it reads them), so there is nothing to fetch.
    fun config() {}

    fun getAbTests() {}
}
