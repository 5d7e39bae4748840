package app.analytics

/**
 * type and name are plain constructor parameters, not properties, so only event is readable
 * afterwards.
 */
class AnalyticsEventWrapper(
    type: ContentEventType,
    name: String,
    val event: AnalyticsEvent,
    // Every caller passes null here; nothing reads it.
    @Suppress("UNUSED_PARAMETER") extra: Any? = null,
)
