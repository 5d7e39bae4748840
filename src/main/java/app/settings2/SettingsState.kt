/*
 * Fixed set of settings screen states; the view model starts in Idle.
 */
package app.settings2

sealed class SettingsState {

  object Idle : SettingsState()

  object Restoring : SettingsState()

  object NotFound : SettingsState()

  object Restored : SettingsState()
}
