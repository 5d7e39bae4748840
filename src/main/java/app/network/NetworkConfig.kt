/*
 * Holds the cookie store, exposed as a field, for network setup.
 */
package app.network

import app.cookies.CookieStore
import com.google.gson.Gson as h_2

class NetworkConfig(
    gson: h_2,
    @JvmField
    val cookiePreferenceController: CookieStore
) {
}
