/*
 * Fans each wrapped analytics event out to every registered tracker, keyed by provider.
 */
package app.analytics

import android.app.Application
import android.util.Log

object InReportsAnalytics {
    var application: Application? = null
    val reporters: HashMap<AnalyticsProvider, AnalyticsTracker> = hashMapOf()

    @JvmStatic
    fun report(event: AnalyticsEventWrapper) {
        // A missing application only logs an error; the event is still passed to every tracker.
        if (application == null) {
            Log.e(
                "InReportsAnalytics",
                "Did you forgot to initialize InReportsAnalyticsReporter? " +
                        "Add InReportsAnalyticsReporter.init() to your application\'s onCreate()",
            )
        }
        reporters.forEach {
            it.value.track(event)
        }
    }
}
