/*
 * Sets the live data once, at construction, from the stored auth user. It uses the display name
 * and falls back to the username when the display name is null.
 */
package sessionexpired

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import auth.AuthenticationPreferenceController

class SessionExpiredViewModel(authenticationPreferenceController: AuthenticationPreferenceController) : DisposableViewModel() {

    val stateLiveData = MutableLiveData<SessionExpiredDialogViewState>()

    init {
        authenticationPreferenceController.getAuthUserInfo().apply {
            stateLiveData.value = SessionExpiredDialogViewState(displayName ?: username)
        }
    }
}
