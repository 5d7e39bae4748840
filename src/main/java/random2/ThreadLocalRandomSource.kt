/*
 * Backs RandomSource with the calling thread's ThreadLocalRandom. nextInt returns a value from
 * `from` inclusive to `to` exclusive and throws unless from < to.
 */
package random2

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {

    override fun nextInt(from: Int, to: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, to)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
