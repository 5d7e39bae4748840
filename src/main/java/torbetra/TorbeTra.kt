/*
 * Holds notificationShowUnixTime as a Long, compared by value.
 */
package torbetra

data class TorbeTra(@JvmField val notificationShowUnixTime: Long)
