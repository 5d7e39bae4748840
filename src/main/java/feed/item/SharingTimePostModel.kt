package feed.item

import feed.clock.ClockSlot

/**
 * Per-slot accumulator. The counters are mutable and start at zero.
 */
data class SharingTimePostModel(val timeRange: ClockSlot, var totalLikes: Int = 0, var postCount: Int = 0)
