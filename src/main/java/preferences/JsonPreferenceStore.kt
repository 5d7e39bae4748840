/*
 * Stores values of type T in SharedPreferences as Gson JSON strings under string keys.
 */
package preferences

import android.content.SharedPreferences
import com.google.gson.Gson

open class JsonPreferenceStore<T>(val sharedPreferences: SharedPreferences, val gson: Gson) {

    open operator fun get(key: String, defaultValue: T, type: Class<T>): T {
        val json = sharedPreferences.getString(key, "")
        // Missing keys read as an empty string, so both missing and empty entries return
        // defaultValue without parsing.
        if (json == null || json.isEmpty()) return defaultValue
        return gson.fromJson(json, type)
    }

    open fun put(key: String, value: T) {
        sharedPreferences.edit().putString(key, gson.toJson(value)).apply()
    }

    open fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
