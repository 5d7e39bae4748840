package pulse

/**
 * The target of each pulse's ObjectAnimator: the animator drives "animValue" through this setter,
 * and PulseUpdateListener reads the animated value.
 */
class PulseTimer {
    var animValue = 0f
}
