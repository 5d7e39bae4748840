package app.crashlytics

import android.os.Bundle
import android.util.Log
import eventlog.EventLogger

/**
 * Event logger used when no analytics backend is available: it only writes a debug log line.
 */
open class CrashlyticsAnalyticsListener(@Suppress("UNUSED_PARAMETER") flags: Int) : EventLogger {

  /**
   * Drops every event; a debug line is written only when the FirebaseCrashlytics tag is loggable
   * at DEBUG.
   */
  override fun logEvent(name: String, params: Bundle?) {
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
    }
  }
}
