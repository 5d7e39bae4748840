/*
 * Mutable tally of posts and their likes for one time slot, both starting at zero, with @JvmField
 * exposing plain fields to Java callers.
 */
package feed.item

import feed.clock.ClockSlot

data class SharingTimePostModel(@JvmField val timeRange: ClockSlot, @JvmField var totalLikes: Int = 0, @JvmField var postCount: Int = 0)
