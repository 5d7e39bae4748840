package app.network

import app.cookies.CookieStore
import nf.h_2

class NetworkConfig(
    gson: h_2,
    val cookiePreferenceController: CookieStore
) {
}
