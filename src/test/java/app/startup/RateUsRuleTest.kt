/*
 * Checks when the startup model decides a rating prompt is due, by writing rating records straight
 * into the store the model reads and asking again after each write. The records are timed in
 * seconds, so every offset from now is converted with TimeUnit...toSeconds.
 */
package app.startup

import android.content.Context
import app.billing.BillingManager
import app.common.ImageBindingAdapters
import app.launch.AppLaunchTimeStore
import app.rateus.RateUsActionData
import app.rateus.RateUsActionDataHolder
import app.worker.WorkerCheckerTimeSource
import com.google.gson.Gson
import cyvedor.CyveDorDependencies
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.JsonPreferenceStore

/**
 * MainActivity asks for a rating only while the user has not rated and a day has passed since the
 * dialog was last turned down (the dialog stores its time in seconds).
 */
@RunWith(RobolectricTestRunner::class)
class RateUsRuleTest {

    @Test
    fun ratePromptIsDueOnlyWhenUnratedAndADayAfterTheLastRefusal() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("rate-us-test", Context.MODE_PRIVATE)
        // The same holder is passed to the model, so a write through rateUs.store is what the
        // model reads on its next check.
        val rateUs = RateUsActionDataHolder(JsonPreferenceStore(prefs, Gson()))
        val model = StartupApplication(
            app, BillingManager(app), AppLaunchTimeStore(JsonPreferenceStore(prefs, Gson())), rateUs,
            CyveDorDependencies(app, AppLaunchTimeStore(JsonPreferenceStore(prefs, Gson())),
                WorkerCheckerTimeSource(JsonPreferenceStore(prefs, Gson())))
        )
        val now = ImageBindingAdapters.now()

        // With nothing stored under RATE_US_DATA yet, the prompt is due.
        assertTrue(model.isRateUsPromptDue())
        // A refusal 3600 seconds ago is less than the 86400 seconds of a day, so the prompt is
        // held back.
        rateUs.store.put("RATE_US_DATA", RateUsActionData(false, now - TimeUnit.HOURS.toSeconds(1)))
        assertFalse(model.isRateUsPromptDue())
        // A refusal 172800 seconds (two days) ago is more than a day old, so the prompt is due
        // again.
        rateUs.store.put("RATE_US_DATA", RateUsActionData(false, now - TimeUnit.DAYS.toSeconds(2)))
        assertTrue(model.isRateUsPromptDue())
        // Once the record says the user has rated, even a refusal time 30 days back does not bring
        // the prompt back.
        rateUs.store.put("RATE_US_DATA", RateUsActionData(true, now - TimeUnit.DAYS.toSeconds(30)))
        assertFalse(model.isRateUsPromptDue())
    }
}
