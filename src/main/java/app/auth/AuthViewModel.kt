package app.auth

import androidx.lifecycle.q_2
import app.click.DisposableViewModel
import app.cookies.CookieStore
import app.network.NetworkConfig
import app.preferences.AuthenticationPreferenceController
import app.userinfo.UserInfoHolder

class AuthViewModel(
    val cookiePreferenceController: CookieStore,
    val authenticationPreferenceController: AuthenticationPreferenceController,
    val userInfoRepository: UserInfoHolder,
    val cookieSaver: NetworkConfig
) : DisposableViewModel() {

    /**
     * Seeded with InitialState so the state holds a value from construction onward.
     */
    val state = q_2<AuthActivityViewState>(
        AuthActivityViewState(AuthState.InitialState())
    )
}
