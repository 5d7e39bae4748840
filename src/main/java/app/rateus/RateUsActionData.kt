/*
 * Holds rate-us state: whether the user rated, plus lastRejectTime as a Long.
 */
package app.rateus

data class RateUsActionData(
  val isUserRated: Boolean,
  val lastRejectTime: Long
)
