package app.analytics

/**
 * The default map is built per call, so events never share params unless one is passed in.
 */
class AnalyticsEvent @JvmOverloads constructor(val params: HashMap<String, Any> = hashMapOf())
