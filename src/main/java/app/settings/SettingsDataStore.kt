/*
 * Reads SettingsData under SETTINGS_KEY, passing an all-enabled default instance to the store.
 */
package app.settings

import preferences.JsonPreferenceStore

class SettingsDataStore(
  val store: JsonPreferenceStore<SettingsData>
) {

  fun getSettings(): SettingsData = store.get("SETTINGS_KEY", SettingsData(), SettingsData::class.java)
}
