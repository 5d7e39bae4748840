package app.common

import android.os.Bundle

/**
 * Copies an analytics event's parameters into the Bundle that is logged: Double and Long keep their
 * type, any other value is stored as its text (the rule CommonUtils.putValue applies to one value).
 */
object EventParams {
    fun copyInto(params: Map<String, Any?>, bundle: Bundle) {
        for ((key, value) in params) {
            when (value) {
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }
}
