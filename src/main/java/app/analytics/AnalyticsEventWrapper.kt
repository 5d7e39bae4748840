package app.analytics

/**
 * type and name are plain constructor parameters, not properties, so only event is readable
 * afterwards.
 */
class AnalyticsEventWrapper(
    type: ContentEventType,
    name: String,
    val event: AnalyticsEvent,
    extras: Any? = null,
)
