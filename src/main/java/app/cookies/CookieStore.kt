/*
 * Reports whether the JSON preference store holds a non-empty cookie list under KEY_COOKIE,
 * passing an empty Cookie as the default.
 */
package app.cookies

import preferences.JsonPreferenceStore

class CookieStore(@JvmField val preferences: JsonPreferenceStore<Cookie>) {

    fun hasCookies(): Boolean {
        val value = preferences.get("KEY_COOKIE", Cookie(ArrayList()), Cookie::class.java)
        return value.cookieItems.isNotEmpty()
    }

}
