/*
 * Notification settings, with blocked, unfollow and gained alerts all on by default.
 */
package app.settings

data class SettingsData(
  @JvmField
  var isBlockedNotificationsEnabled: Boolean = true,
  @JvmField
  var isUnfollowNotificationsEnabled: Boolean = true,
  @JvmField
  var isGainedNotificationsEnabled: Boolean = true,
)
