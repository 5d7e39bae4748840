package app.network

import app.cookies.CookieStore
import com.google.gson.Gson
class NetworkConfig(
    gson: Gson,
    @JvmField
    val cookiePreferenceController: CookieStore
) {
}
