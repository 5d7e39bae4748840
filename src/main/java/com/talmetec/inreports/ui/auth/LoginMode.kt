/*
 * Two login modes: a first sign-in or a cookie refresh.
 */
package com.talmetec.inreports.ui.auth

enum class LoginMode {
    INITIAL_LOGIN,
    REFRESH_COOKIE,
}
