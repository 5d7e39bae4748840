/*
 * Holds the auth screen's state and the cookie, preference, user-info and network objects its web
 * client uses. Those objects are wired in through the constructor.
 */
package app.auth

import androidx.lifecycle.MutableLiveData as q_2
import app.click.DisposableViewModel
import app.cookies.CookieStore
import app.network.NetworkConfig
import auth.AuthenticationPreferenceController
import app.userinfo.UserInfoHolder

class AuthViewModel(
    @JvmField
    val cookiePreferenceController: CookieStore,
    @JvmField
    val authenticationPreferenceController: AuthenticationPreferenceController,
    val userInfoRepository: UserInfoHolder,
    val cookieSaver: NetworkConfig
) : DisposableViewModel() {

    /**
     * Starts in InitialState so observers get a value before any login happens.
     */
    @JvmField
    val state = q_2<AuthActivityViewState>(
        AuthActivityViewState(AuthState.InitialState())
    )
}
