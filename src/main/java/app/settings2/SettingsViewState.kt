/*
 * Pairs the stored settings with the self-info resource for the settings screen.
 */
package app.settings2

import app.resource.Resource
import app.selfinfo2.SelfInfo
import app.settings.SettingsData

data class SettingsViewState(
  @JvmField
  val settingsData: SettingsData,
  val selfInfoEntity: Resource<SelfInfo>
)
