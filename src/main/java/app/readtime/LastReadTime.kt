package app.readtime

/**
 * Single-value record that LastReadTimeHolder persists through JsonPreferenceStore.
 */
data class LastReadTime(
    val lastReadUnixTime: Long
)
