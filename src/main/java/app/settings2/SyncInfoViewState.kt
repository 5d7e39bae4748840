/*
 * Sync status, percent done (100 on success, 0 on error) and the formatted last-sync time.
 */
package app.settings2

import app.resource.Status

data class SyncInfoViewState(
  val state: Status,
  val loadingPercent: Int,
  @JvmField
  val lastSyncTime: String
)
