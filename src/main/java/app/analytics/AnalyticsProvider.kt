package app.analytics

/**
 * Represents analytics providers
 */
enum class AnalyticsProvider {
    /**
     * Values are keys of InReportsAnalytics.reporters, so each provider has at most one reporter.
     */
    FIREBASE;
}
