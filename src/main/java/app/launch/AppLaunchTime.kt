/*
 * Holds a single launch timestamp, stored as a Long.
 */
package app.launch

data class AppLaunchTime(
    val appLaunchUnixTime: Long
)
