package app.context

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The application context, not an Activity, so this singleton keeps no screen alive.
 */
@Singleton
class ContextHolder @Inject constructor(
    @ApplicationContext val context: Context
) {

}
