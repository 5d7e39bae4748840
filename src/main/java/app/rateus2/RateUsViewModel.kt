/*
 * Publishes the dialog state once, at construction, from stored auth user info, using displayName
 * or, when that is null, userName. rateUsPreferences is public so the fragment can record a
 * cancel.
 */
package app.rateus2

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.rateus.RateUsActionDataHolder
import auth.AuthenticationPreferenceController

class RateUsViewModel(
    authenticationPreferenceController: AuthenticationPreferenceController,
    @JvmField
    val rateUsPreferences: RateUsActionDataHolder
) :
    DisposableViewModel() {

    val state = MutableLiveData<RateUsDialogViewState>()

    init {

        val authUserInfo = authenticationPreferenceController.getAuthUserInfo()
        val userName = authUserInfo.displayName ?: authUserInfo.userName

        state.value = RateUsDialogViewState(
            userName,

            )
    }

}
