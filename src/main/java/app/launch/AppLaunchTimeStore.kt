/*
 * Gives access to a JSON preference store that holds AppLaunchTime values.
 */
package app.launch

import preferences.JsonPreferenceStore

class AppLaunchTimeStore(
    @JvmField
    val store: JsonPreferenceStore<AppLaunchTime>
)
