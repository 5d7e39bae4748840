/*
 * Wraps one Long timestamp in a data class, giving it value equality.
 */
package fetchedtime

data class FetchedTime(val fetchedTimeSystemMillis: Long)
