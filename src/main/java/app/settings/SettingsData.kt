package app.settings

/**
 * Each notification kind defaults to enabled when constructed without arguments.
 */
data class SettingsData(
  var isBlockedNotificationsEnabled: Boolean = true,
  var isUnfollowNotificationsEnabled: Boolean = true,
  var isGainedNotificationsEnabled: Boolean = true,
)
