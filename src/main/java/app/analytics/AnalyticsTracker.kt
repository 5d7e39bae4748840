package app.analytics

/**
 * One analytics back end that InReportsAnalytics forwards every event to (analytics2.AnalyticsLogger
 * for Firebase).
 */
interface AnalyticsTracker {
    fun track(wrapper: AnalyticsEventWrapper)
}
