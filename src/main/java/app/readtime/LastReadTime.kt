/*
 * Holds one last-read moment as a Unix time value.
 */
package app.readtime

data class LastReadTime(
    @JvmField
    val lastReadUnixTime: Long
)
