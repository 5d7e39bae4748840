package app.splash

import androidx.lifecycle.ViewModel
import app.initialstate.InitialDataStateHolder
import auth.AuthenticationPreferenceController

/**
 * What the launcher decides on: whether an account is signed in, and whether the first full load
 * of followers and followings has finished (KEY_INITIAL_DATA_STATE).
 */
class SplashViewModel(
    val loginController: AuthenticationPreferenceController,
    val initialDataPreferencesController: InitialDataStateHolder
) : ViewModel()
