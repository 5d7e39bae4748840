package random

import platform.PlatformSupport
import java.io.Serializable

/**
 * Base class of the pseudo-random number generators.
 */
public abstract class Random2 {

    /**
     * Returns bitCount random low bits. For example, 3 gives 0..7.
     */
    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt(): Int

    public abstract fun nextInt(until: Int): Int

    /**
     * Returns a random [Int] number from [from] inclusive to [until] exclusive.
     *
     * Throws an [IllegalArgumentException] when the range is empty.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from
        // A span over Int.MAX_VALUE overflows n to a negative value. Int.MIN_VALUE alone is still
        // a power of two (2^31) and uses the fast path.
        if (n > 0 || n == Int.MIN_VALUE) {
            // For example, n = 8 has 28 leading zeros, so 3 bits are drawn, giving 0..7.
            val rnd = if ((n and -n) == n) {
                // power of two: the needed low bits are taken directly
                nextBits(31 - Integer.numberOfLeadingZeros(n))
            } else {
                // reject values from the incomplete last block to keep the result uniform
                var bits: Int
                var value: Int
                // bits - value is the start of the block of n containing bits. If that block runs
                // past Int.MAX_VALUE, the sum overflows negative and the draw is retried.
                do {
                    bits = nextInt() ushr 1
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                value
            }
            return from + rnd
        }
        // the range is wider than Int can hold: draw until the value falls inside
        var rnd: Int
        // The span covers over half of all Int values, so on average fewer than two draws are
        // needed.
        do {
            rnd = nextInt()
        } while (rnd !in from until until)
        return rnd
    }

    companion object Companion : Random2(), Serializable {

        /**
         * Picked once when the companion initializes; every companion call delegates to it.
         */
        private val defaultRandom: Random2 = PlatformSupport.instance.defaultRandom()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    }
}
