package app.context

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * (Hilt's @ApplicationContext qualifier is dropped: Hilt is used nowhere else in the app.)
 * The application context, not an Activity, so this singleton keeps no screen alive.
 */
@Singleton
class ContextHolder @Inject constructor(
    val context: Context
) {

}
