package app.analytics

/**
 * The default map is built per call, so events never share params unless one is passed in.
 */
class AnalyticsEvent(@JvmField val params: HashMap<String, Any> = hashMapOf()) {
    // The form the Java callers use: null params and the default-argument mask they carry.
    constructor(params: HashMap<String, Any>?, defaults: Int) : this(params ?: hashMapOf())
}
